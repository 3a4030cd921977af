/*
 * Publishes the current Song and an image string as LiveData, loading songs by index; a found song
 * sets both, while setCurrentImage sets only the image.
 */
package com.pelvolix.title.league.gtlm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvolix.title.league.gtlm.model.Song
import com.pelvolix.title.league.gtlm.repository.SongRepository

class SongViewModel(val songRepository: SongRepository) : ViewModel() {
    private var currentIndex = 0 // 当前索引
    private val _currentSong = MutableLiveData<Song>() // 当前歌曲
    val currentSong: LiveData<Song> = _currentSong // 当前歌曲

    private val _currentImage = MutableLiveData<String>() // 当前图片
    val currentImage: LiveData<String> = _currentImage

    // 设置当前歌曲
    fun setCurrentSong(index: Int) {
        if (index >= 0) {
            currentIndex = index // 更新索引
            val song = songRepository.getSongById(index) // 根据索引获取歌曲
            song?.let {
                _currentSong.value = it// 设置当前歌曲
                _currentImage.value = it.image
            }


        }


    }

    // 切换到下一首歌曲
    fun nextSong() {
        // Increments first, then loads, so from index 0 the next song is 1; this method applies no
        // upper limit.
        setCurrentSong(++currentIndex)

    }

    fun setCurrentImage(str: String) {
        // Here the index returns to 1 once it has reached 94, before the image is posted.
        if (currentIndex >= 94) {
            currentIndex = 1
        }
        _currentImage.postValue(str)
    }
}
