/*
 * Closes the loading dialog, then toasts that the lock screen wallpaper was set.
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

internal fun WallerpaperActivity.showLockScreenSetSuccess() {
    hideLoadingDialog()
    Toast.makeText(this, "锁屏壁纸设置成功", Toast.LENGTH_SHORT).show()
}
