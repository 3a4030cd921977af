package com.pelvolix.title.league.gtlm

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        val a = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        for (c in listOf(MainActivity::class.java, SongActivity::class.java, CharacterActivity::class.java, MathActivity::class.java, KnowledgeActivity::class.java, VerseActivity::class.java, UserActivity::class.java, PlayerActivity::class.java, SkinActivity::class.java, AboutUsActivity::class.java, FeedbackActivity::class.java, PravicyActivity::class.java)) {
            Robolectric.buildActivity(c).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val w = Robolectric.buildActivity(WallerpaperActivity::class.java, android.content.Intent().putExtra("type", "oceans")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
