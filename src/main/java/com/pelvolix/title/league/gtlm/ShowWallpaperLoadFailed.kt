/*
 * Used by applyWallpaper when loadBitmap returns null: closes the dialog and toasts the load
 * failure.
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

internal fun WallerpaperActivity.showWallpaperLoadFailed() {
    hideLoadingDialog()
    Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show()
}
