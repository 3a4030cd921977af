/*
 * Exposes the current Knowledge entry as LiveData, fetched by index from the repository, and
 * advances through entries with wraparound.
 */
package com.pelvolix.title.league.gtlm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvolix.title.league.gtlm.model.Knowledge
import com.pelvolix.title.league.gtlm.repository.KnowledgeReposity

class KnowledgeViewModel(val knowledgeReposity: KnowledgeReposity) : ViewModel() {
    private var currentIndex = 0 // 当前索引
    private val _currentKnowledge= MutableLiveData<Knowledge>() // 当前知识
    val currentKnowledge: LiveData<Knowledge> = _currentKnowledge // 当前知识

    // 设置当前知识
    fun setCurrentKnowledge(index: Int) {
        // Negative indices do nothing; if the lookup returns null the old entry stays published,
        // though currentIndex has changed.
        if (index >= 0) {
            currentIndex = index // 更新索引
            val knowledge = knowledgeReposity.getKnowledgeById(index) // 根据索引获取知识
            knowledge?.let { _currentKnowledge.value = it } // 设置当前知识
        }


    }

    // 切换到下一条知识
    fun nextKnowledge() {
        currentIndex++ // 更新索引
        if (currentIndex >= 189) {
            // From 188 the next index is 189, which restarts at 1 rather than 0.
            currentIndex = 1
        }
        setCurrentKnowledge(currentIndex) // 设置当前知识

    }

}
