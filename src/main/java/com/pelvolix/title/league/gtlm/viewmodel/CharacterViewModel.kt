/*
 * Holds the currently shown Character as LiveData, looked up by index from the repository, and
 * steps through indices with wraparound.
 */
package com.pelvolix.title.league.gtlm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvolix.title.league.gtlm.model.Character
import com.pelvolix.title.league.gtlm.repository.Characterepository

class CharacterViewModel(val characterepository: Characterepository) : ViewModel() {
    private var currentIndex = 0 // 当前索引
    private val _currentCharacter = MutableLiveData<Character>() // 当前角色
    val currentCharacter: LiveData<Character> = _currentCharacter // 当前角色

    // 设置当前角色
    fun setCurrentCharacter(index: Int) {
        // Negative indices are ignored; a null lookup leaves the previous character published, but
        // currentIndex still moves.
        if (index >= 0) {
            currentIndex = index // 更新索引
            val character = characterepository.getCharacterById(index) // 根据索引获取角色
            character?.let { _currentCharacter.value = it } // 设置当前角色
        }


    }

    // 切换到下一个角色
    fun nextCharacter() {
        currentIndex++ // 更新索引
        if (currentIndex >= 57) {
            // From 56 the next index is 57, which restarts at 1 rather than 0.
            currentIndex = 1
        }
        setCurrentCharacter(currentIndex) // 设置当前角色

    }

}
