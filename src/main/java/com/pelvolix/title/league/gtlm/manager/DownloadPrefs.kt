package com.pelvolix.title.league.gtlm.manager

import android.content.Context

/**
 * Whether each wallpaper has been saved to the gallery, by wallpaper id, kept across launches.
 */
object DownloadPrefs {
    private const val PREFS_NAME = "download_prefs"

    fun saveDownloadStatus(context: Context, id: String, saved: Boolean) {
        // apply writes to disk in the background. A following isDownloaded call already sees the
        // new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(id, saved).apply()
    }

    fun isDownloaded(context: Context, id: String): Boolean {
        // An id that was never saved reads as false.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(id, false)
    }
}
