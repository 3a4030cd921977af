/*
 * Hosts WhitePlayerFragment in fragment_container under a bottom tab bar, asks for the audio
 * permission on the fragment's behalf and lets the fragment decide what the back key does.
 */
package com.pelvolix.title.league.gtlm

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.pelvolix.title.league.gtlm.databinding.ActivityPlayerBinding

class PlayerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenWithFixedFont()
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on the first create.
        if (savedInstanceState == null) {
            showPlayer()
        }
        binding.answerText.setOnClickListener { openTab(MainActivity::class.java) }
        binding.verseText.setOnClickListener { openTab(VerseActivity::class.java) }
        binding.userText.setOnClickListener { openTab(UserActivity::class.java) }
        binding.skinText.setOnClickListener { openTab(SkinActivity::class.java) }
    }

    // A new fragment loads the music list in its initData.
    private fun showPlayer() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, WhitePlayerFragment())
            .commit()
    }

    // 申请读取音频权限: the one the player fragment checks. Once granted, the fragment loads the
    // music when this screen resumes.
    fun requestAudioPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(WhitePlayerFragment.AUDIO_PERMISSION), REQUEST_AUDIO)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed when the shown fragment returns false from onKeyCodeBack. Any
        // other key, or a container without a WhiteBaseFragment, falls through to the default
        // handling.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WhiteBaseFragment<*>
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null && !fragment.onKeyCodeBack()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Request code sent with the audio permission request.
         */
        private const val REQUEST_AUDIO = 1001
    }
}
