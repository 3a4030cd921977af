/*
 * Profile screen: fills the avatar, name, total answered count and answer days from
 * ProgressManager once in onCreate. It links to the about, feedback, privacy and user agreement
 * pages and carries the bottom tab bar. Values are read only at creation, so the counts change
 * only when the screen is created again.
 */
package com.pelvolix.title.league.gtlm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelvolix.title.league.gtlm.databinding.ActivityUserBinding
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager

class UserActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserBinding
    private lateinit var progressManager: ProgressManager

    // 头像，按 ProgressManager 保存的索引选取
    private val avatars = intArrayOf(
        R.drawable.avator, R.drawable.avator2, R.drawable.avator3,
        R.drawable.avator4, R.drawable.avatar1, R.drawable.avatar5
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenWithFixedFont()
        binding = ActivityUserBinding.inflate(layoutInflater)
        progressManager = ProgressManager(this)
        setContentView(binding.root)

        // The saved index goes straight into the six-entry array, so it must be 0 to 5 or this
        // throws ArrayIndexOutOfBoundsException.
        binding.avator.setImageResource(avatars[progressManager.getAvatarIndex()])
        binding.name.text = progressManager.getUserName()
        binding.answerAmountText.text = progressManager.getTotalAnsweredCount().toString()
        binding.daysText.text = progressManager.getAnswerDays().toString()

        binding.aboutusItem.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.feedbackItem.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.privacyItem.setOnClickListener {
            // Privacy and user agreement both open PravicyActivity and differ only in the type
            // extra.
            startActivity(Intent(this, PravicyActivity::class.java).putExtra("type", "privacy"))
        }
        binding.userAgreementItem.setOnClickListener {
            startActivity(Intent(this, PravicyActivity::class.java).putExtra("type", "useragreement"))
        }

        // Tabs open without animation. This screen has no user tab because it is the user screen.
        binding.answerText.setOnClickListener { openTab(MainActivity::class.java) }
        binding.verseText.setOnClickListener { openTab(VerseActivity::class.java) }
        binding.playerText.setOnClickListener { openTab(PlayerActivity::class.java) }
        binding.skinText.setOnClickListener { openTab(SkinActivity::class.java) }
    }
}
