/*
 * Closes the loading dialog, then shows a short failure toast carrying the exception's message.
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

internal fun WallerpaperActivity.showSaveError(e: Exception) {
    hideLoadingDialog()
    Toast.makeText(this, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
}
