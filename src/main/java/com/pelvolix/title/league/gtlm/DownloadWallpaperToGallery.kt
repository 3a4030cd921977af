/*
 * Saves a wallpaper's image to the device gallery. It resolves the image source through the
 * repository, loads a bitmap off the main thread, then writes it. Below Android 10 it uses the
 * legacy insertImage call; otherwise it inserts a MediaStore row and streams a JPEG into it. The
 * outcome is reported on the main thread.
 */
package com.pelvolix.title.league.gtlm

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore

import com.pelvolix.title.league.gtlm.model.Wallpaper
import com.pelvolix.title.league.gtlm.repository.WallerpaperRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WallerpaperActivity.downloadWallpaperToGallery(wallpaper: Wallpaper) {
    val url = WallerpaperRepository.getResourceIdOrUrl(this, wallpaper.imagePath)
    // loadBitmap blocks until Glide finishes, so it runs on IO. It sits outside the try, so a load
    // failure propagates to the caller instead of becoming a null result.
    val bitmap = withContext(Dispatchers.IO) {
        loadBitmap(url)
    }
    val result = try {
        // Before Android 10 the legacy insertImage API is used; later versions write through MediaStore
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap,
                "wallpaper_${System.currentTimeMillis()}",
                "Downloaded from app"
            )
        } else {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_${System.currentTimeMillis()}")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.DESCRIPTION, "Downloaded from app")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Wallpapers")
            }
            // insert returns the new row's Uri, or null if no row was created; only a non-null Uri
            // gets the bitmap written at JPEG quality 100.
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            uri?.let {
                contentResolver.openOutputStream(it)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
            }
            uri
        }
    } catch (_: Exception) {
        // An exception while writing becomes a null result, which showSaveResult treats as a
        // failed save.
        null
    }
    // Switches back to Main so showSaveResult can close the dialog and show toasts.
    withContext(Dispatchers.Main) {
        showSaveResult(result, wallpaper)
    }
}
