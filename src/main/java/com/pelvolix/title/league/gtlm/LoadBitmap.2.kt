package com.pelvolix.title.league.gtlm

import android.graphics.Bitmap

import com.bumptech.glide.Glide

/**
 * Blocks the calling thread until Glide finishes, so it must never run on the main thread.
 */
internal fun WallerpaperActivity.loadBitmap(resource: Any?): Bitmap? {
    
    return Glide.with(this)
        .asBitmap()
        .load(resource)
        .submit()
        .get()  
}
