/*
 * Shows one legal document full screen. The "type" extra picks both the title and the page loaded
 * into the agreement view, and the back button only closes the screen.
 */
package com.pelvolix.title.league.gtlm

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pelvolix.title.league.gtlm.databinding.ActivityPravicyBinding

class PravicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPravicyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Immersive sticky hides the status and navigation bars, and a swipe shows them only
        // briefly.
        window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_FULLSCREEN or  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Pinning fontScale to 1.0 before inflation keeps the layout text at a fixed size whatever
        // the system font setting is.
        val config = Configuration(resources.configuration)
        config.fontScale = 1.0f  // 1.0f 是正常大小，>1 变大，<1 变小
        resources.updateConfiguration(config, resources.displayMetrics)
        binding = ActivityPravicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnback.setOnClickListener {
            finish()
        }
        // Only "useragreement" and "privacy" are handled, and they match the values StartActivity
        // sends. A missing or different value keeps the layout's default title and loads no page.
        val type= intent.getStringExtra("type")
        if(type=="useragreement"){
            binding.title.text="用户协议"
            binding.agreement.loadUrl("http://files.example/gtlm/termsofuse.html")
        }else if(type=="privacy"){
            binding.title.text="隐私协议"
            binding.agreement.loadUrl("http://files.example/gtlm/privacypolicy.html")
        }
    }
}
