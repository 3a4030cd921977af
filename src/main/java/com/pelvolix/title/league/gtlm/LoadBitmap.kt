/*
 * Loads an image synchronously through Glide, blocking the calling thread until the bitmap is
 * ready.
 */
package com.pelvolix.title.league.gtlm

import android.graphics.Bitmap

import com.bumptech.glide.Glide

internal fun WallerpaperActivity.loadBitmap(url: Any): Bitmap {
    return Glide.with(this).asBitmap().load(url).submit().get()
}
