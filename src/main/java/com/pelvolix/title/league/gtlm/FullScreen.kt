package com.pelvolix.title.league.gtlm

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager

/**
 * Hides the status and navigation bars and keeps a font scale of 1, as every screen sets up
 * before its layout is inflated.
 */
internal fun Activity.fullScreenWithFixedFont() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    // A copy is changed, so only the font scale differs from the current configuration; text then
    // ignores the system font size setting.
    val config = Configuration(resources.configuration)
    config.fontScale = 1.0f
    resources.updateConfiguration(config, resources.displayMetrics)
}
