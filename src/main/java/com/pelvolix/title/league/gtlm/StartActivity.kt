/*
 * Gates entry to the app on privacy consent. On create it asks ProgressManager whether consent was
 * stored. If it was, the screen goes straight to MainActivity and finishes. Otherwise it shows a
 * dialog that cannot be cancelled: its agree button stores consent before continuing, and its
 * reject button closes the screen. Links inside the dialog text open PravicyActivity with the
 * "type" value that selects the document.
 */
package com.pelvolix.title.league.gtlm

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.pelvolix.title.league.gtlm.databinding.ActivityStartBinding
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager

class StartActivity : AppCompatActivity() {
    private lateinit var progressManager: ProgressManager

    private lateinit var binding: ActivityStartBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启用 Edge-to-Edge，全面屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 启用 edge-to-edge
            enableEdgeToEdge()
        } else {
            // 旧系统兼容：布局延伸到状态栏与导航栏下方
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // Fixing fontScale before inflation keeps both this screen and the dialog inflated later
        // at their designed text size.
        val config = Configuration(resources.configuration)
        config.fontScale = 1.0f  // 1.0f 是正常大小，>1 变大，<1 变小
        resources.updateConfiguration(config, resources.displayMetrics)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressManager = ProgressManager(this)
        // 检查是否已经同意过
        if (progressManager.isPrivacyAgreed(this)) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes this screen from the back stack, so pressing back in MainActivity
            // does not return here.
            finish()
        }else{
            showPrivacyGuideDialog()
        }
    }

    private fun showPrivacyGuideDialog() {
        // 加载自定义布局
        val dialogView = layoutInflater.inflate(R.layout.dialog_guide, null)

        // The dialog is not cancelable, so back presses and outside taps cannot dismiss it. Only
        // the agree and reject buttons leave it.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // 设置按钮行为
        dialogView.findViewById<TextView>(R.id.agree).setOnClickListener {
            // Consent is saved before navigating, so the next launch takes the early branch in
            // onCreate and skips the dialog.
            progressManager.savePrivacyAgreed(this,true)
            dialog.dismiss()
            // 跳转主界面
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        dialogView.findViewById<TextView>(R.id.reject).setOnClickListener {
            // Nothing is saved on reject, so the dialog appears again on the next launch.
            dialog.dismiss()
            finish()
        }

        // 设置可点击的隐私文本
        val textView = dialogView.findViewById<TextView>(R.id.privacy_text)
        val fullText = """为了更好地保护您的权益，在此为您介绍在服务的过程中我们将如何规范安全地收集、存储、保护、使用及对外提供您的信息，请您充分了解：

请您在使用我们的服务前仔细阅读《用户协议》及《隐私政策》。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。

※相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。如您同意，请点击"同意"开始接受我们的服务。"""

        val spannable = SpannableStringBuilder(fullText)

        // indexOf finds the first match, and each marker appears once in fullText. Both markers
        // must stay literally in the text: a missing one gives -1, and setSpan then throws. For
        // example, "《用户协议》" is six characters long, so its span runs from its start index to start
        // + 6.
        val startIndex1 = fullText.indexOf("《用户协议》")
        val endIndex1 = startIndex1 + "《用户协议》".length

        val startIndex2 = fullText.indexOf("《隐私政策》")
        val endIndex2 = startIndex2 + "《隐私政策》".length

        // 设置《用户协议》点击
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@StartActivity, PravicyActivity::class.java)
                // The values "useragreement" and "privacy" must match the strings PravicyActivity
                // compares, or the opened screen shows no document.
                intent.putExtra("type", "useragreement")
                startActivity(intent)
            }

            // Both links are drawn yellow and underlined, and this is applied each time the span
            // is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.YELLOW
                ds.isUnderlineText = true
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置《隐私政策》点击
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@StartActivity, PravicyActivity::class.java)
                intent.putExtra("type", "privacy")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.YELLOW
                ds.isUnderlineText = true
            }
        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.apply {
            text = spannable
            // LinkMovementMethod routes taps to the ClickableSpans. Without it the links are drawn
            // but do not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        dialog.show()
    }
}
