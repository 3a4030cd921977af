/*
 * Preloads wallpapers around the given position by passing the view model's full list to the cache
 * manager.
 */
package com.pelvolix.title.league.gtlm

import com.pelvolix.title.league.gtlm.manager.WallpaperCacheManager

internal suspend fun WallerpaperActivity.preloadAroundPosition(position: Int) {
    WallpaperCacheManager.preloadAroundCurrentPosition(this, viewModel.allWallpapers, position)
}
