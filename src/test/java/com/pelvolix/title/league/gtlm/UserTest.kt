/*
 * Checks the profile screen, the about screen and the feedback form. The profile shows counts read
 * through ProgressManager, so answers are recorded before the screen is launched. The feedback
 * test walks one form through each validation message in turn.
 */
package com.pelvolix.title.league.gtlm

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserTest {
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theProfileShowsTheDaysAnswersAndOpensItsItems() {
        val progress = ProgressManager(RuntimeEnvironment.getApplication())
        // Two answers recorded before the launch must show as 2, and the days count must read 1.
        repeat(2) { progress.recordAnswer() }
        val user = launch<UserActivity>()
        assertEquals("题神来了", user.text(R.id.name))
        assertEquals("2", user.text(R.id.answerAmountText))
        assertEquals("1", user.text(R.id.daysText))
        assertEquals(R.drawable.avator, imageOf(user.findViewById(R.id.avator)))

        // The privacy items share PravicyActivity and differ only in the type extra; the other
        // items pass none, so the extra must be null.
        for ((item, screen, type) in listOf(
            Triple(R.id.aboutus_item, AboutUsActivity::class.java, null),
            Triple(R.id.feedback_item, FeedbackActivity::class.java, null),
            Triple(R.id.privacy_item, PravicyActivity::class.java, "privacy"),
            Triple(R.id.userAgreement_item, PravicyActivity::class.java, "useragreement")
        )) {
            user.findViewById<View>(item).performClick()
            val started = startedBy(user)!!
            assertEquals(screen.name, started.component!!.className)
            assertEquals(type, started.getStringExtra("type"))
        }
    }

    @Test
    fun aboutUsShowsTheChannelLogoAndTheVersion() {
        val about = launch<AboutUsActivity>()
        assertEquals(R.drawable.logo_xm, imageOf(about.findViewById(R.id.logo)))
        assertEquals("当前版本：1.0.0", about.text(R.id.version))
        about.findViewById<View>(R.id.btnback).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun feedbackChecksThePhoneAndTheQuestionBeforeSubmitting() {
        val feedback = launch<FeedbackActivity>()
        val phone = feedback.findViewById<EditText>(R.id.input_phone)
        val question = feedback.findViewById<EditText>(R.id.input_question)
        val longEnough = "答题的时候声音有点小，希望可以调大一些"
        // Each row fills the form, submits and expects the latest toast: no number, an 11-digit
        // number starting with 2, a 10-digit number, text under 15 characters, and finally a valid
        // pair.
        for ((number, text, message) in listOf(
            Triple("", longEnough, "请输入电话号码"),
            Triple("23800138000", longEnough, "请输入正确格式的电话号码"),
            Triple("1380013800", longEnough, "请输入正确格式的电话号码"),
            Triple("13800138000", "声音有点小", "请最少输入15个字的内容"),
            Triple("13800138000", longEnough, "提交成功，感谢您的反馈")
        )) {
            phone.setText(number)
            question.setText(text)
            feedback.findViewById<View>(R.id.submit).performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // Both fields must be empty after the final successful submit.
        assertEquals("", phone.text.toString())
        assertEquals("", question.text.toString())
    }
}
