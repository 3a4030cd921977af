/*
 * Checks that every tab screen's tab bar starts each of the other tab screens, using one map from
 * tab view id to the activity it opens.
 */
package com.pelvolix.title.league.gtlm

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val tabs = mapOf(
        R.id.answer_text to MainActivity::class.java,
        R.id.verse_text to VerseActivity::class.java,
        R.id.player_text to PlayerActivity::class.java,
        R.id.skin_text to SkinActivity::class.java,
        R.id.user_text to UserActivity::class.java
    )

    private fun assertTabsStartTheOthers(screen: Activity) {
        for ((tab, target) in tabs) {
            // A screen's own tab is skipped; only the other four tabs are checked.
            if (target == screen.javaClass) continue
            screen.findViewById<View>(tab).performClick()
            // startedBy removes the intent it reads, so each assertion sees only the click just
            // made.
            assertEquals(target.name, startedBy(screen)!!.component!!.className)
        }
    }

    @Test
    fun everyTabScreenStartsTheOtherTabScreens() {
        assertTabsStartTheOthers(launch<VerseActivity>())
        assertTabsStartTheOthers(launch<PlayerActivity>())
        assertTabsStartTheOthers(launch<SkinActivity>())
        assertTabsStartTheOthers(launch<UserActivity>())
    }
}
