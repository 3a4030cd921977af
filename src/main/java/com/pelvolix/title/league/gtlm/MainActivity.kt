/*
 * Shows the full-screen home menu, with the font scale fixed at 1, and each tappable view starts
 * another activity. The four start buttons open the song, character, math and knowledge screens
 * with the default transition. The verse, user, player and skin texts open their screens with the
 * transition animation disabled. Each screen is started on top of this one, so finishing it, as
 * the back buttons in CharacterActivity and FeedbackActivity do, returns here.
 */
package com.pelvolix.title.league.gtlm

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pelvolix.title.league.gtlm.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding : ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 隐藏系统 UI
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // 确保 Activity 在隐藏系统 UI 后仍然保持沉浸式
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)


        // The configuration is copied so that only fontScale changes, which keeps text size the
        // same whatever the system font setting is.
        val configuration = Configuration(resources.configuration)
        // 设置固定字体大小
        configuration.fontScale = 1f
        // 应用到资源中
        resources.updateConfiguration(configuration, resources.displayMetrics)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.startSong.setOnClickListener {
            val intent = Intent(this, SongActivity::class.java)
            startActivity(intent)
        }
        binding.startCharacter.setOnClickListener {
            val intent = Intent(this, CharacterActivity::class.java)
            startActivity(intent)
        }
        binding.startMath.setOnClickListener {
            val intent = Intent(this, MathActivity::class.java)
            startActivity(intent)
        }
        binding.startKnowlage.setOnClickListener {
            val intent = Intent(this, KnowledgeActivity::class.java)
            startActivity(intent)
        }
        // overridePendingTransition(0, 0) right after startActivity removes the enter and exit
        // animation, so these text entries switch screens instantly.
        binding.verseText.setOnClickListener {
            val intent = Intent(this, VerseActivity::class.java)
            startActivity(intent)
            // 禁用动画
            overridePendingTransition(0, 0)
        }


        binding.userText.setOnClickListener {
            val intent = Intent(this, UserActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
        // View Binding marks playerText and skinText as nullable, so the safe calls set their
        // listeners only when the inflated layout contains these views.
        binding.playerText?.setOnClickListener {
            val intent = Intent(this,PlayerActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
        binding.skinText?.setOnClickListener {
            val intent = Intent(this,SkinActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }
}
