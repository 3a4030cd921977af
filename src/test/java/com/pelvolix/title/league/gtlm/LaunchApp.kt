/*
 * A Robolectric test that asserts nothing. It resolves the launcher activity from the package
 * manager, drives it to resumed, and prints every visible non-blank text, including any dialog
 * still showing.
 */
package com.pelvolix.title.league.gtlm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app in Robolectric as a launcher would: the manifest's MAIN/LAUNCHER activity, then
 * prints the texts the screen shows (its dialog too). Run: see README.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws NoSuchElementException if no activity in the manifest answers
        // MAIN/LAUNCHER.
        val info = context.packageManager.queryIntentActivities(main, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        // setup runs create, start, post-create, resume and visible, so the screen is as a user
        // would first see it.
        val activity = Robolectric.buildActivity(type, main.setClassName(context, info.name)).setup().get()
        idle()
        println("== ${info.name}")
        print(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog")
            print(it.window!!.decorView)
        }
    }

    private fun print(view: View) {
        // A hidden view hides its whole subtree, so the walk stops there. Otherwise texts print
        // depth first in child order.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
