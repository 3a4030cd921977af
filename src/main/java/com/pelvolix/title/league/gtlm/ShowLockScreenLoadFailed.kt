/*
 * Closes the loading dialog, then shows a short toast that image loading failed.
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

internal fun WallerpaperActivity.showLockScreenLoadFailed() {
    hideLoadingDialog()
    Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show()
}
