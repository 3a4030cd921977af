/*
 * Stand-in for the device's wallpaper service, applied to every Robolectric run through
 * src/test/resources/robolectric.properties: Robolectric 4.18.1's own WallpaperManager shadow names
 * an API 36 class that SDK 35 lacks, so this one takes its place and keeps the bitmaps that were set.
 */
package com.pelvolix.title.league.gtlm.stubs

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(WallpaperManager::class)
class WallpaperServiceShadow {
    @Implementation
    protected fun setBitmap(bitmap: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        set[which] = bitmap
        // Returns the map size, unlike Android, which returns the new wallpaper's ID.
        return set.size
    }

    companion object {
        val set = mutableMapOf<Int, Bitmap?>()
    }
}
