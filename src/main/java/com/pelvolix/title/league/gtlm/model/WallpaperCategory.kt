/*
 * Value record of a category with a name, type, cover image and a stored wallpaper count.
 */
package com.pelvolix.title.league.gtlm.model

data class WallpaperCategory(
    val id: String,
    val name: String,
    val type: String,
    val coverImage: String,
    val wallpaperCount: Int
)
