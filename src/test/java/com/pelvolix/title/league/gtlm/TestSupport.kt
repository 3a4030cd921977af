package com.pelvolix.title.league.gtlm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until [done] holds, letting IO coroutines and their callbacks finish. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        Thread.sleep(10)
    }
}

inline fun <reified T : Activity> launch(intent: Intent? = null): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }

fun imageOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

fun backgroundOf(view: View) = shadowOf(view.background).createdFromResId

fun startedBy(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

/** The item views a RecyclerView shows, laid out. */
fun RecyclerView.items(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return children.toList()
}
