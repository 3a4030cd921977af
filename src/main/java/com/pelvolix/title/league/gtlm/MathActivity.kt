/*
 * Shows a random group of seven sums in a list and marks each confirmed answer right or wrong. A
 * coroutine initializes the repository and picks the starting id, and currentMath then delivers
 * the group. The adapter's answer callback stores the row position and an answered copy in the
 * view model. The userMath observer reads that position back, compares the answer with the group's
 * stored result and swaps the row's mark. Only a right answer calls ProgressManager.recordAnswer.
 */
package com.pelvolix.title.league.gtlm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvolix.title.league.gtlm.adapter.MathAdapter
import com.pelvolix.title.league.gtlm.databinding.ActivityMathBinding
import com.pelvolix.title.league.gtlm.repository.MathRepository
import com.pelvolix.title.league.gtlm.viewmodel.MathViewModel
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import kotlinx.coroutines.launch
import kotlin.random.Random

class MathActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMathBinding
    private lateinit var vm: MathViewModel
    private lateinit var adapter: MathAdapter
    lateinit var progressManager: ProgressManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenWithFixedFont()
        binding = ActivityMathBinding.inflate(layoutInflater)
        vm = MathViewModel(MathRepository(this))
        progressManager = ProgressManager(this)
        setContentView(binding.root)

        binding.btnback.setOnClickListener {
            finish()
        }
        binding.next.setOnClickListener {
            vm.nextMathList()
        }
        binding.answer.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch {
            vm.mathRepository.initialize()
            // 随机一组算式：每组 7 道，从 id 1、8、15 … 687 开始
            vm.setCurrentMathList(Random.nextInt(0, 99) * 7 + 1)
        }

        // 每组新算式重建适配器，上一组的答案和标记不会带过来
        vm.currentMath.observe(this) { list ->
            adapter = MathAdapter(list, {}) { position, answer ->
                // ansNum 记下作答的位置，userMath 是带着用户答案的算式
                vm.setAnsNum(position)
                // The position is set before the answer because the userMath observer reads ansNum
                // to find the row.
                vm.setUserMath(list[position].copy(results = answer))
            }
            binding.answer.adapter = adapter
        }

        // 用户答案与正确结果比较，改过的答案会换掉原来的标记
        vm.userMath.observe(this) { userMath ->
            val position = vm.ansNum.value ?: return@observe
            // The stored row comes from currentMath rather than the callback's list. getOrNull
            // makes an out-of-range position compare against null, so that answer counts as wrong.
            if (userMath.results == vm.currentMath.value?.getOrNull(position)?.results) {
                adapter.deletpositionWrong(position)
                adapter.addpositionRight(position)
                progressManager.recordAnswer()
            } else {
                adapter.deletpositionRight(position)
                adapter.addpositionWrong(position)
            }
        }
    }
}
