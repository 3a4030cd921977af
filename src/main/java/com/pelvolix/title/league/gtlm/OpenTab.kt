package com.pelvolix.title.league.gtlm

import android.app.Activity
import android.content.Intent

/**
 * Opens a bottom tab's screen without the switch animation, as the tab bars do.
 */
internal fun Activity.openTab(screen: Class<out Activity>) {
    // overridePendingTransition must follow startActivity directly for the zero animations to
    // apply.
    startActivity(Intent(this, screen))
    overridePendingTransition(0, 0) // ✅ 禁用切换动画
}
