/*
 * Shared helpers for the Robolectric tests: running the paused main looper, launching activities,
 * reading which resource a drawable came from, laying out a RecyclerView and a content provider
 * used under the media store authority. launch runs setup and drains what it posted, and waitUntil
 * keeps draining while IO work a screen started finishes.
 */
package com.pelvolix.title.league.gtlm

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Runs every task already due on the main looper without moving its clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Moves the main looper's clock forward and runs tasks that fall due, e.g. a 500 ms delay a screen
 * posted.
 */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until [done] holds, letting IO coroutines and their callbacks finish. */
fun waitUntil(done: () -> Boolean) {
    // Twenty seconds of wall time, after which a condition that never holds fails with "timed out"
    // instead of hanging.
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        // The short sleep lets background threads progress between looper passes.
        Thread.sleep(10)
    }
}

inline fun <reified T : Activity> launch(intent: Intent? = null): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }

fun imageOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

fun backgroundOf(view: View) = shadowOf(view.background).createdFromResId

/**
 * Removes and returns the next started intent, so repeated calls give successive intents and null
 * once none remain.
 */
fun startedBy(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

/** The item views a RecyclerView shows, laid out. */
fun RecyclerView.items(): List<View> {
    // An exact 1080 by 20000 pixel frame is tall enough for these tests' grids, so all cells are
    // laid out and children holds every one.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return children.toList()
}

/**
 * The media store as the app uses it: the audio table's songs (_ID, TITLE, ARTIST, DURATION,
 * DATA), and inserted images, whose bytes go to a file.
 */
class MediaStoreFake : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(projection).apply {
            addRow(arrayOf<Any>(11L, "小星星", "童声合唱", 185_000L, "/music/xingxing.mp3"))
            addRow(arrayOf<Any>(12L, "两只老虎", "儿歌", 62_000L, "/music/laohu.mp3"))
            addRow(arrayOf<Any>(13L, "小燕子", "童声合唱", 125_000L, "/music/yanzi.mp3"))
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        inserted.add(values!!)
        // The returned uri ends with the count of inserts so far, e.g. 1 for the first, which
        // file() maps to media-1 in the cache directory.
        return ContentUris.withAppendedId(uri, inserted.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * Lives in the companion, so it outlasts each test and tests clear it before use.
         */
        val inserted = mutableListOf<ContentValues>()

        fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, "media-" + uri.lastPathSegment)
    }
}
