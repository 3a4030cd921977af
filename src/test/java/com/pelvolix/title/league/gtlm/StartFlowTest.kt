/*
 * Covers the first-run consent flow and the main screen's navigation. StartActivity shows a
 * consent dialog whose two clickable spans open PravicyActivity with a type extra. Agreeing stores
 * consent through ProgressManager and starts MainActivity, while rejecting finishes without
 * storing it. Robolectric gives each test a fresh application, so every test's first launch shows
 * the dialog again.
 */
package com.pelvolix.title.league.gtlm

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * Takes the newest dialog Robolectric saw; tests call this right after launching
     * StartActivity.
     */
    private fun consentDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun freshInstallShowsConsentWhoseLinksOpenTheAgreements() {
        val start = launch<StartActivity>()
        val text = consentDialog().findViewById<TextView>(R.id.privacy_text)!!
        assertTrue(consentDialog().isShowing)
        val spanned = text.text as Spanned
        // Sorted by start offset so the spans follow reading order, as getSpans does not promise
        // an order.
        val spans = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), spans.map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() })

        spans[0].onClick(text)
        // nextStartedActivity removes the intent it returns, so the second span's intent is the
        // next one read.
        val terms = startedBy(start)!!
        assertEquals(PravicyActivity::class.java.name, terms.component!!.className)
        assertEquals("useragreement", terms.getStringExtra("type"))
        spans[1].onClick(text)
        assertEquals("privacy", startedBy(start)!!.getStringExtra("type"))
    }

    @Test
    fun agreeStoresConsentAndLaterLaunchesGoStraightToMain() {
        val start = launch<StartActivity>()
        consentDialog().findViewById<TextView>(R.id.agree)!!.performClick()
        assertTrue(ProgressManager(start).isPrivacyAgreed(start))
        assertEquals(MainActivity::class.java.name, startedBy(start)!!.component!!.className)
        assertTrue(start.isFinishing)

        // A second launch in the same test finds the stored consent and goes straight to
        // MainActivity.
        val again = launch<StartActivity>()
        assertEquals(MainActivity::class.java.name, startedBy(again)!!.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun rejectClosesWithoutStoringConsent() {
        val start = launch<StartActivity>()
        consentDialog().findViewById<TextView>(R.id.reject)!!.performClick()
        assertTrue(start.isFinishing)
        assertFalse(ProgressManager(start).isPrivacyAgreed(start))
        // No started activity at all after reject.
        assertNull(startedBy(start))
    }

    @Test
    fun agreementPagesShowTheirTitleAndAddress() {
        for ((type, title, page) in listOf(
            Triple("useragreement", "用户协议", "termsofuse.html"),
            Triple("privacy", "隐私协议", "privacypolicy.html")
        )) {
            val page0 = launch<PravicyActivity>(android.content.Intent().putExtra("type", type))
            assertEquals(title, page0.findViewById<TextView>(R.id.title).text.toString())
            // The WebView shadow records the last URL loaded, which must end with the page for
            // that type.
            val url = shadowOf(page0.findViewById<WebView>(R.id.agreement)).lastLoadedUrl
            assertEquals("http://files.example/gtlm/$page", url)
            page0.findViewById<android.view.View>(R.id.btnback).performClick()
            assertTrue(page0.isFinishing)
        }
    }

    @Test
    fun mainEntriesAndTabsStartTheirScreens() {
        val main = launch<MainActivity>()
        // Each of the eight views must start its own screen; since startedBy removes the intent it
        // reads, each check sees only the click just made.
        for ((id, screen) in listOf(
            R.id.start_song to SongActivity::class.java,
            R.id.start_character to CharacterActivity::class.java,
            R.id.start_math to MathActivity::class.java,
            R.id.start_knowlage to KnowledgeActivity::class.java,
            R.id.verse_text to VerseActivity::class.java,
            R.id.user_text to UserActivity::class.java,
            R.id.player_text to PlayerActivity::class.java,
            R.id.skin_text to SkinActivity::class.java
        )) {
            main.findViewById<android.view.View>(id).performClick()
            assertEquals(screen.name, startedBy(main)!!.component!!.className)
        }
    }
}
