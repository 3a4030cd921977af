/*
 * Closes the loading dialog and reports a save outcome; any non-null result counts as success.
 */
package com.pelvolix.title.league.gtlm

import android.widget.Toast

import com.pelvolix.title.league.gtlm.manager.DownloadPrefs
import com.pelvolix.title.league.gtlm.model.Wallpaper

internal fun WallerpaperActivity.showSaveResult(result: Any?, wallpaper: Wallpaper) {
    hideLoadingDialog()
    if (result != null) {
        // On success the download flag is stored under the wallpaper's id, and the current page is
        // shown again, using position 0 when the view model's position is null.
        DownloadPrefs.saveDownloadStatus(this, wallpaper.id, true)
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
        showWallpaper(viewModel.position.value ?: 0)
    } else {
        Toast.makeText(this, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show()
    }
}
