/*
 * Closes the loading dialog, then toasts that the home wallpaper was set.
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

internal fun WallerpaperActivity.showDesktopWallpaperSet() {
    hideLoadingDialog()
    Toast.makeText(this, "已设置为桌面壁纸", Toast.LENGTH_SHORT).show()
}
