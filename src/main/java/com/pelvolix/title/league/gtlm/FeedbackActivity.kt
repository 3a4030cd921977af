/*
 * Checks a feedback form with a phone field and a question field when submit is pressed, and
 * reports each result with a toast. The checks run in a fixed order: phone not empty, phone
 * starting with "1" and exactly 11 characters long, then a question of at least 15 characters.
 * Each failed check shows its own message and returns at once, so only the first problem is
 * reported. When every check passes, a thank-you toast is shown and both fields are cleared. The
 * back button finishes the activity.
 */
package com.pelvolix.title.league.gtlm

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pelvolix.title.league.gtlm.databinding.ActivityFeedbackBinding

class FeedbackActivity : AppCompatActivity() {
    private lateinit var binding :ActivityFeedbackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        val configuration = Configuration(resources.configuration)
        // 设置固定字体大小
        configuration.fontScale = 1f
        // 应用到资源中
        resources.updateConfiguration(configuration, resources.displayMetrics)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnback.setOnClickListener {
            finish()
        }
        binding.submit.setOnClickListener {
            val phone = binding.inputPhone.text.toString()
            val question = binding.inputQuestion.text.toString()
            // The empty case is tested first so that blank input gets its own message instead of
            // the format message.
            if (phone.isEmpty()) {
                Toast.makeText(this,"请输入电话号码",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // For example, "1380013800" fails because it has 10 characters, while "13800138000"
            // passes because it has 11 characters and starts with "1".
            if (!phone.startsWith("1") || phone.length !=11) {
                Toast.makeText(this,"请输入正确格式的电话号码",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // length counts the characters of the string, so 15 Chinese characters meet the
            // minimum.
            if (question.length < 15){
                Toast.makeText(this,"请最少输入15个字的内容",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            else {
                // This line is reached only after every earlier check has passed, and its
                // condition repeats those checks.
                if (phone.length == 11 && question.length >= 15 && phone.startsWith("1")) {
                    Toast.makeText(this,"提交成功，感谢您的反馈",Toast.LENGTH_SHORT).show()
                    // Clearing both fields leaves the form empty for another entry.
                    binding.inputPhone.text.clear()
                    binding.inputQuestion.text.clear()
                }
            }
        }

    }
}
