/*
 * Serves math equations in pages of seven from the repository and keeps the answer count and the
 * user's answer as separate LiveData. setCurrentMathList and nextMathList set values
 * synchronously, so they belong on the main thread; setAnsNum and setUserMath post, so any thread
 * may call them.
 */
package com.pelvolix.title.league.gtlm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvolix.title.league.gtlm.model.MathEqual
import com.pelvolix.title.league.gtlm.repository.MathRepository

class MathViewModel(val mathRepository: MathRepository) : ViewModel() {
    private var currentIndex = 0 // 当前索引
    private val _currentMath = MutableLiveData<List<MathEqual>>() // 当前算式列表
    val currentMath: LiveData<List<MathEqual>> = _currentMath // 当前算式列表

    private val _ansNum = MutableLiveData<Int>() // 答案数
    val ansNum: LiveData<Int> = _ansNum // 答案数

    private val _userMath = MutableLiveData<MathEqual>()
    val userMath: LiveData<MathEqual> = _userMath

    // 设置当前算式列表
    fun setCurrentMathList(index: Int) {
        if (index >= 0) {
            currentIndex = index // 更新索引
            val mathList = mathRepository.getSeven(index) // 根据索引获取算式列表
            mathList?.let { _currentMath.value = it } // 设置当前算式列表
        }


    }

    // 切换到下一组算式
    fun nextMathList() {
        // Moves by one page of seven; from 686 the next start is 693, which wraps to 1.
        currentIndex += 7 // 更新索引
        if (currentIndex >= 693) {
            currentIndex = 1
        }
        setCurrentMathList(currentIndex) // 设置当前算式列表

    }

    fun setAnsNum(num: Int) {
        _ansNum.postValue(num)
    }

    fun setUserMath(ans: MathEqual) {
        _userMath.postValue(ans)
    }

}
