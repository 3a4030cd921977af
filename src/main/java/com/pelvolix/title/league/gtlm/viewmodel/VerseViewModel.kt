/*
 * Publishes the current Verse, fetched by index, plus an image string set separately, stepping
 * through verses with wraparound.
 */
package com.pelvolix.title.league.gtlm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvolix.title.league.gtlm.model.Verse
import com.pelvolix.title.league.gtlm.repository.VerseRepository

class VerseViewModel(val verseRepository: VerseRepository) : ViewModel() {
    private var currentIndex = 0 // 当前索引
    private val _currentVerse = MutableLiveData<Verse>() // 当前诗句
    val currentVerse: LiveData<Verse> = _currentVerse // 当前诗句

    private val _currentImage = MutableLiveData<String>() // 当前图片
    val currentImage: LiveData<String> = _currentImage;

    // 设置当前诗句
    fun setCurrentVerse(index: Int) {
        // Negative indices are skipped; a null lookup keeps the old verse although currentIndex
        // changed.
        if (index >= 0) {
            currentIndex = index // 更新索引
            val verse = verseRepository.getVerseById(index) // 根据索引获取诗句
            verse?.let { _currentVerse.value = it } // 设置当前诗句
        }


    }

    // 切换到下一条诗句
    fun nextVerse() {
        currentIndex++ // 更新索引
        if (currentIndex >= 49) {
            // From 48 the next index is 49, which restarts at 1 rather than 0.
            currentIndex = 1
        }
        setCurrentVerse(currentIndex) // 设置当前诗句

    }

    fun setCurrentImage(str: String) {
        // postValue allows calls from any thread; observers receive the image later on the main
        // thread.
        _currentImage.postValue(str)
    }

}
