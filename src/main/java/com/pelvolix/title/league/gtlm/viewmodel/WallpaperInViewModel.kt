/*
 * Holds paged wallpaper state for one wallpaper type. loadNextPage fetches five wallpapers from
 * the repository, appends them to wallpapers and advances currentPage. preloadNextPage fetches the
 * same upcoming page without advancing and passes it to the cache manager in a coroutine. A null
 * type falls back to "oceans".
 */
package com.pelvolix.title.league.gtlm.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvolix.title.league.gtlm.manager.WallpaperCacheManager
import com.pelvolix.title.league.gtlm.model.Wallpaper
import com.pelvolix.title.league.gtlm.repository.WallerpaperRepository
import kotlinx.coroutines.launch

class WallpaperInViewModel : ViewModel()
{

    val position = MutableLiveData(0)

    val type = MutableLiveData("")
    var wallpapers = mutableListOf<Wallpaper>()

    private val _currentPage = MutableLiveData(0)
    val currentPage: LiveData<Int> = _currentPage

    var allWallpapers: List<Wallpaper> = listOf()
        private set
    /**
     * 加载下一页壁纸
     */
    fun loadNextPage(context: Context)
    {
        // currentPage is the index of the next page to request. It advances only when a page comes
        // back non-empty, so an empty result leaves it as is and the next call asks for that page
        // again.
        val currentPageValue = _currentPage.value ?: 0
        val nextWallpapers = WallerpaperRepository.getWallpapersByTypePaged(
            type = type.value ?: "oceans",
            context = context,
            page = currentPageValue,
            pageSize = 5
        )

        if (nextWallpapers.isNotEmpty())
        {
            wallpapers.addAll(nextWallpapers)
            _currentPage.value = currentPageValue + 1

            // 如果是第一次加载，设置初始位置
            if (currentPageValue == 0)
            {
                position.value = 0
            }
        }
    }

    /**
     * 预加载下一页壁纸
     */
    fun preloadNextPage(context: Context)
    {
        // After pages 0 and 1 are loaded, currentPage is 2, so this prefetches page 2.
        val nextPage = (_currentPage.value ?: 0)
        val nextWallpapers = WallerpaperRepository.getWallpapersByTypePaged(
            type = type.value ?: "oceans",
            context = context,
            page = nextPage,
            pageSize = 5
        )

        if (nextWallpapers.isNotEmpty())
        {
            viewModelScope.launch {
                WallpaperCacheManager.preloadWallpapers(context, nextWallpapers, 0)
            }
        }
    }
    fun initializeAllWallpapers(context: Context)
    {
        // The list is fetched only once. Changing type later does not reload a non-empty list.
        if (allWallpapers.isEmpty())
        {
            allWallpapers = WallerpaperRepository.getAllWallpapersByType(
                type = type.value ?: "oceans",
                context = context
            )
        }
    }

}
