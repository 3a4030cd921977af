/*
 * Used by applyWallpaper after both setBitmap calls: closes the dialog and toasts combined
 * success.
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

internal fun WallerpaperActivity.showWallpaperSetSuccess() {
    hideLoadingDialog()
    Toast.makeText(this, "桌面和锁屏壁纸设置成功", Toast.LENGTH_SHORT).show()
}
