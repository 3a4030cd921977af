/*
 * Resolves the wallpaper's image path through WallerpaperRepository and loads a bitmap on
 * Dispatchers.IO. It then writes that bitmap as both home and lock screen wallpaper, and reports
 * the result through the activity's toast helpers on Dispatchers.Main. A null bitmap ends the flow
 * before WallpaperManager is touched.
 */
package com.pelvolix.title.league.gtlm

import android.app.WallpaperManager

import com.pelvolix.title.league.gtlm.model.Wallpaper
import com.pelvolix.title.league.gtlm.repository.WallerpaperRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WallerpaperActivity.applyWallpaper(wallpaper: Wallpaper) {
    
    val imageData = WallerpaperRepository.getResourceIdOrUrl(this, wallpaper.imagePath)
    
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmap(imageData)
    }
    if (bitmap == null) {
        withContext(Dispatchers.Main) {
            showWallpaperLoadFailed()
        }
        return
    }
    
    // Exceptions from either setBitmap call are not caught here, so they propagate to the caller.
    val wallpaperManager = WallpaperManager.getInstance(this)
    
    // 设置桌面壁纸
    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
    // 设置锁屏壁纸
    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
    
    withContext(Dispatchers.Main) {
        showWallpaperSetSuccess()
    }
}
