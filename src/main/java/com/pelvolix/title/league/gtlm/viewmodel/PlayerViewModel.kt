/*
 * Keeps a playlist, the selected position and a playing flag as LiveData but plays no audio
 * itself. A null index means nothing is selected, so pause and resume do nothing; play, next and
 * previous select a track and set playing, returning early on an empty list.
 */
package com.pelvolix.title.league.gtlm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 播放器 ViewModel：维护播放列表与播放状态（不做底层播放实现）。
 */
class PlayerViewModel : ViewModel() {
    private val _playlist = MutableLiveData<List<PlayerItem>>(emptyList())
    val playlist: LiveData<List<PlayerItem>> = _playlist

    // null 表示当前没有选择曲目
    private val _currentIndex = MutableLiveData<Int?>(null)
    val currentIndex: LiveData<Int?> = _currentIndex

    private val _isPlaying = MutableLiveData<Boolean>(false)
    val isPlaying: LiveData<Boolean> = _isPlaying

    fun setPlaylist(items: List<PlayerItem>) {
        _playlist.value = items
        // 如果列表为空，重置状态
        if (items.isEmpty()) {
            _currentIndex.value = null
            _isPlaying.value = false
        }
    }

    /**
     * 指定索引并立即播放。
     */
    fun play(index: Int) {
        val list = _playlist.value ?: return
        if (list.isEmpty()) return
        // Clamps out-of-range input: on three items, play(5) selects 2 and play(-1) selects 0.
        val safe = index.coerceIn(0, list.lastIndex)
        _currentIndex.value = safe
        _isPlaying.value = true
    }

    fun pause() {
        if (_currentIndex.value == null) return
        _isPlaying.value = false
    }

    fun resume() {
        if (_currentIndex.value == null) return
        _isPlaying.value = true
    }

    fun next() {
        val list = _playlist.value ?: return
        if (list.isEmpty()) return
        // With no selection the base is 0, so next picks item 1 and previous picks the last item.
        val cur = _currentIndex.value ?: 0
        // Wraps at the end: on three items, index 2 goes to 0.
        _currentIndex.value = if (cur + 1 > list.lastIndex) 0 else cur + 1
        _isPlaying.value = true
    }

    fun previous() {
        val list = _playlist.value ?: return
        if (list.isEmpty()) return
        val cur = _currentIndex.value ?: 0
        _currentIndex.value = if (cur - 1 < 0) list.lastIndex else cur - 1
        _isPlaying.value = true
    }
}
