/*
 * Forwards the new position and the view model's full wallpaper list to the cache manager's
 * downward preload.
 */
package com.pelvolix.title.league.gtlm

import com.pelvolix.title.league.gtlm.manager.WallpaperCacheManager

internal suspend fun WallerpaperActivity.preloadDownwardFive(newPosition: Int) {
    WallpaperCacheManager.preloadDownwardFive(this, viewModel.allWallpapers, newPosition)
}
