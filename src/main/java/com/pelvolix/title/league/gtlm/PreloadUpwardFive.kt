/*
 * Forwards the new position and the view model's full wallpaper list to the cache manager's upward
 * preload.
 */
package com.pelvolix.title.league.gtlm

import com.pelvolix.title.league.gtlm.manager.WallpaperCacheManager

internal suspend fun WallerpaperActivity.preloadUpwardFive(newPosition: Int) {
    WallpaperCacheManager.preloadUpwardFive(this, viewModel.allWallpapers, newPosition)
}
