/*
 * Value record of one wallpaper with string ids, an image path and a download flag.
 */
package com.pelvolix.title.league.gtlm.model

data class Wallpaper(
    val id: String,
    val categoryId: String, // 所属分类ID
    val imagePath: String,
    val isDownload:Boolean
)
