/*
 * Warms Glide's caches before wallpapers are shown by requesting them ahead of time: around a
 * viewing position, by page, or as the first five of a fixed list of categories. Every public
 * preload runs on the IO dispatcher and sends each wallpaper through one private preloader. That
 * preloader records the wallpaper id in a shared set, so later requests for the same id are
 * skipped until clearCache empties the set. A separate LruCache holds bitmaps that callers store
 * and read by key; the preload path never writes to it.
 */
package com.pelvolix.title.league.gtlm.manager

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelvolix.title.league.gtlm.model.Wallpaper
import com.pelvolix.title.league.gtlm.repository.WallerpaperRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WallpaperCacheManager {
    private const val TAG = "WallpaperCacheManager"
    /**
     * LruCache's default sizeOf counts one per entry, so the limit is 100 bitmaps whatever their
     * byte size.
     */
    private val memoryCache = LruCache<String, Bitmap>(100) // 缓存100张图片
    /**
     * An id is added once its Glide preload has been issued; because preload() returns without
     * waiting, presence here does not mean the image has finished loading.
     */
    private val cachedWallpapers = mutableSetOf<String>()

    // 缓存所有分类的壁纸（每个分类前5张）
    suspend fun preloadAllCategoriesFirstFive(context: Context) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "开始缓存所有分类的前五张壁纸")

            // 获取所有壁纸分类
            val categories = listOf(
                "oceans", "beauty", "illustration", "starrysky",
                "plant", "sports", "animal", "vehicles", "sky", "city"
            )

            // Each category has its own try, so a failure in one still lets the remaining
            // categories be cached.
            categories.forEach { category ->
                try {
                    // 加载该分类的第一页（前5张）
                    val wallpapers = WallerpaperRepository.getWallpapersByTypePaged(
                        category,
                        context,
                        0,
                        5
                    )

                    Log.d(TAG, "缓存 $category 分类的 ${wallpapers.size} 张壁纸")

                    // 缓存壁纸
                    wallpapers.forEach { wallpaper ->
                        preloadWallpaper(context, wallpaper)
                    }

                } catch (e: Exception) {
                    Log.e(TAG, "缓存 $category 分类失败", e)
                }
            }

            // The count covers every id in the shared set, including ids recorded by earlier
            // calls.
            Log.d(TAG, "所有分类前五张壁纸缓存完成，已缓存 ${cachedWallpapers.size} 张")
        }
    }

    // 缓存当前位置前后5张壁纸
    suspend fun preloadAroundCurrentPosition(
        context: Context,
        allWallpapers: List<Wallpaper>,
        currentPosition: Int
    ) {
        withContext(Dispatchers.IO) {
            // The window spans five positions on each side, clamped to the list; for position 2 in
            // a list of 20 it is indices 0 to 7, and position 2 is skipped.
            val startIndex = maxOf(0, currentPosition - 5)
            val endIndex = minOf(allWallpapers.size, currentPosition + 6) // +6因为要包含当前位置

            Log.d(TAG, "缓存当前位置 $currentPosition 周围的壁纸，范围: $startIndex-$endIndex")

            for (i in startIndex until endIndex) {
                if (i != currentPosition) { // 跳过当前位置（已经显示的）
                    preloadWallpaper(context, allWallpapers[i])
                }
            }
        }
    }

    // 向上缓存：点击左键时，缓存当前位置前10张
    suspend fun preloadUpwardFive(
        context: Context,
        allWallpapers: List<Wallpaper>,
        currentPosition: Int
    ) {
        withContext(Dispatchers.IO) {
            // The window covers up to ten earlier positions; position 3 gives indices 0, 1 and 2,
            // and position 0 gives an empty range.
            val startIndex = maxOf(0, currentPosition - 10)
            val endIndex = currentPosition // 不包含当前位置

            Log.d(TAG, "点击左键，向上缓存壁纸，范围: $startIndex-$endIndex")

            for (i in startIndex until endIndex) {
                preloadWallpaper(context, allWallpapers[i])
            }
        }
    }

    // 向下缓存：点击右键时，缓存当前位置后5张
    suspend fun preloadDownwardFive(
        context: Context,
        allWallpapers: List<Wallpaper>,
        currentPosition: Int
    ) {
        withContext(Dispatchers.IO) {
            // Position 17 in a list of 20 gives indices 18 and 19; at the last position start
            // equals end and nothing loads.
            val startIndex = currentPosition + 1 // 不包含当前位置
            val endIndex = minOf(allWallpapers.size, currentPosition + 6)

            Log.d(TAG, "点击右键，向下缓存壁纸，范围: $startIndex-$endIndex")

            for (i in startIndex until endIndex) {
                preloadWallpaper(context, allWallpapers[i])
            }
        }
    }

    // 预加载壁纸
    suspend fun preloadWallpapers(context: Context, wallpapers: List<Wallpaper>, page: Int) {
        withContext(Dispatchers.IO) {
            // Pages hold five items each; page 2 of a 12-item list gives indices 10 and 11, and a
            // page past the end gives an empty range.
            val start = page * 5
            val end = minOf(start + 5, wallpapers.size)

            for (i in start until end) {
                val wallpaper = wallpapers[i]
                preloadWallpaper(context, wallpaper)
            }
        }
    }

    // 单个壁纸预加载
    private suspend fun preloadWallpaper(context: Context, wallpaper: Wallpaper) {
        withContext(Dispatchers.IO) {
            try {
                if (!cachedWallpapers.contains(wallpaper.id)) {
                    // 使用Glide预加载
                    val resourceIdOrUrl = WallerpaperRepository.getResourceIdOrUrl(
                        context,
                        wallpaper.imagePath
                    )

                    // DiskCacheStrategy.ALL stores both the source data and the decoded resource
                    // on disk.
                    Glide.with(context)
                        .asBitmap()
                        .load(resourceIdOrUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .preload()  // 不执行into，只预加载

                    // If an exception is thrown before this line, the id is not recorded, so a
                    // later call tries that wallpaper again.
                    cachedWallpapers.add(wallpaper.id)
                    Log.v(TAG, "已缓存壁纸: ${wallpaper.id}")
                } else {
                    Log.v(TAG, "壁纸已缓存，跳过: ${wallpaper.id}")
                }
            } catch (e: Exception) {
                // The failure is logged and swallowed, so the calling loop continues with the next
                // wallpaper.
                Log.e(TAG, "预加载壁纸失败: ${wallpaper.id}", e)
            }
        }
    }

    // 获取缓存的Bitmap
    fun getCachedBitmap(key: String): Bitmap? {
        return memoryCache.get(key)
    }

    // 缓存Bitmap
    fun cacheBitmap(key: String, bitmap: Bitmap) {
        memoryCache.put(key, bitmap)
    }

    // 清理缓存
    fun clearCache() {
        // Both stores are reset, so ids that were cached before are preloaded again on their next
        // request.
        memoryCache.evictAll()
        cachedWallpapers.clear()
        Log.d(TAG, "缓存已清理")
    }

    // 获取缓存统计
    fun getCacheStats(): String {
        // The 100 in this string is written out separately and only matches the LruCache limit as
        // long as both are kept the same.
        return "内存缓存: ${memoryCache.size()}/100, 已缓存壁纸: ${cachedWallpapers.size} 张"
    }

    // 检查壁纸是否已缓存
    fun isWallpaperCached(wallpaperId: String): Boolean {
        return cachedWallpapers.contains(wallpaperId)
    }
}
