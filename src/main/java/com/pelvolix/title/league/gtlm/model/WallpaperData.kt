/*
 * Holds a list of wallpaper categories together with a list of wallpapers.
 */
package com.pelvolix.title.league.gtlm.model

data class WallpaperData(
    val categories: List<WallpaperCategory>,
    val wallpapers: List<Wallpaper>
)
