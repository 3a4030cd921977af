/*
 * Closes the loading dialog and toasts the failure with the exception message; a null message is
 * shown as "null".
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

internal fun WallerpaperActivity.showSetFailed(e: Exception) {
    hideLoadingDialog()
    Toast.makeText(this, "设置失败: ${e.message}", Toast.LENGTH_SHORT).show()
}
