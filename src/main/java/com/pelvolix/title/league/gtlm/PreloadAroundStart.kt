/*
 * Runs the same around-position preload as the cache manager's other callers, fixed at index 0,
 * the list's start.
 */
package com.pelvolix.title.league.gtlm

import com.pelvolix.title.league.gtlm.manager.WallpaperCacheManager

internal suspend fun WallerpaperActivity.preloadAroundStart() {
    WallpaperCacheManager.preloadAroundCurrentPosition(this, viewModel.allWallpapers, 0)
}
