/*
 * Reads wallpaper categories and wallpapers from a raw JSON resource and answers filtering, paging
 * and image-location queries. It keeps no state: every query calls loadWallpaperData, which
 * rereads and reparses the file.
 */
package com.pelvolix.title.league.gtlm.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvolix.title.league.gtlm.R
import com.pelvolix.title.league.gtlm.model.Wallpaper
import com.pelvolix.title.league.gtlm.model.WallpaperCategory
import com.pelvolix.title.league.gtlm.model.WallpaperData

object WallerpaperRepository {

    // 加载 JSON 数据并解析为 WallpaperData 对象
    fun loadWallpaperData(context: Context): WallpaperData {
        val jsonString = context.resources.openRawResource(R.raw.wallpapers)
            .bufferedReader()
            .use { it.readText() }

        // The JSON is parsed first as an untyped map; each top-level part is then written back to
        // JSON and read again with a TypeToken, so Gson builds the typed elements.
        val jsonObject = Gson().fromJson(jsonString, Map::class.java)

        val categories = Gson().fromJson<List<WallpaperCategory>>(
            Gson().toJson(jsonObject["categories"]),
            object : TypeToken<List<WallpaperCategory>>() {}.type
        )

        val wallpapers = Gson().fromJson<List<Wallpaper>>(
            Gson().toJson(jsonObject["wallpapers"]),
            object : TypeToken<List<Wallpaper>>() {}.type
        )

        return WallpaperData(categories, wallpapers)
    }

    // 根据壁纸类型获取对应的所有壁纸
    fun getWallpaperByType(type: String, context: Context): List<Wallpaper> {
        val wallpaperData = loadWallpaperData(context)
        return wallpaperData.wallpapers.filter {
            // categoryId is turned into a string to match the type argument, so categoryId 3
            // matches "3".
            it.categoryId.toString() == type
        }
    }

    // 根据壁纸类型分页获取壁纸
    fun getWallpapersByTypePaged(type: String, context: Context, page: Int, pageSize: Int = 5): List<Wallpaper> {
        val allWallpapers = getWallpaperByType(type, context)
        // Pages are zero-based: with 12 matches and pageSize 5, page 2 gives start 10 and end
        // min(15, 12) = 12, which is two items; page 3 starts at 15 and returns an empty list.
        val startIndex = page * pageSize
        val endIndex = minOf(startIndex + pageSize, allWallpapers.size)

        return if (startIndex < allWallpapers.size) {
            allWallpapers.subList(startIndex, endIndex)
        } else {
            emptyList()
        }
    }
    // 判断是否为网络资源
    fun isNetworkResource(imagePath: String): Boolean {
        return imagePath.startsWith("http://") || imagePath.startsWith("https://")
    }

    // 根据图片路径获取对应资源 ID 或网络资源 URL
    fun getResourceIdOrUrl(context: Context, imagePath: String): Any {
        // Returns a String for an http or https path, otherwise an Int drawable id: "drawable/sky"
        // becomes "sky", and the id is 0 when no drawable has that name.
        return if (isNetworkResource(imagePath)) {
            imagePath // 直接返回 URL
        } else {
            val resourceName = imagePath.substringAfter("drawable/")
            context.resources.getIdentifier(resourceName, "drawable", context.packageName)
        }
    }

    fun getAllWallpapersByType(type: String, context: Context): List<Wallpaper> {
         val wallpaperData = loadWallpaperData(context)
        return wallpaperData.wallpapers.filter { it.categoryId == type }
    }
}
