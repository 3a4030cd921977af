/*
 * Shows a full-screen About screen with a back button, a logo chosen by build channel and the
 * installed version name.
 */
package com.pelvolix.title.league.gtlm

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pelvolix.title.league.gtlm.databinding.ActivityAboutUsBinding

class AboutUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //设置显示全屏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Pinning fontScale to 1.0 keeps text at its designed size whatever the system font
        // setting is. It is applied before inflating, so the views pick it up.
        val configuration = Configuration(this.resources.configuration)
        configuration.fontScale = 1.0f
        resources.updateConfiguration(configuration, resources.displayMetrics)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnback.setOnClickListener{finish()}

        // Only the hw channel gets its own logo; every other channel value falls back to logo_xm.
        when(BuildConfig.channel){
            "hw"-> binding.logo.setImageResource(R.drawable.logo_hw)
            else -> binding.logo.setImageResource(R.drawable.logo_xm)
        }
        binding.title.text  ="关于我们"
        binding.logo.visibility = View.VISIBLE
        // The version text is the app's own versionName from the package manager, after a Chinese
        // label.
        @Suppress("DEPRECATION")
        binding.version.text = "当前版本："+packageManager.getPackageInfo(packageName, 0).versionName
        binding.version.visibility = View.VISIBLE
        binding.record.visibility = View.VISIBLE
    }
}
