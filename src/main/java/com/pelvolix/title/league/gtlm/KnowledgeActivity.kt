/*
 * Runs a quiz screen that shows one question with four options and checks each tap against the
 * current item's right answer. onCreate builds the binding, repository, view model and progress
 * manager, then starts initialize() in the lifecycle scope, which loads the repository and picks a
 * starting question. A LiveData observer writes the question and labelled options into the views
 * whenever the current item changes. A right tap turns the option green, records progress and
 * calls change() after 500 ms, and change() resets all four options and advances the view model; a
 * wrong tap turns the option red until then.
 */
package com.pelvolix.title.league.gtlm

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelvolix.title.league.gtlm.databinding.ActivityKnowledgeBinding
import com.pelvolix.title.league.gtlm.repository.KnowledgeReposity
import com.pelvolix.title.league.gtlm.viewmodel.KnowledgeViewModel
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class KnowledgeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityKnowledgeBinding
    private lateinit var knowledgeReposity: KnowledgeReposity
    private lateinit var vm: KnowledgeViewModel
    private lateinit var progressManager: ProgressManager
    // Set by the first right answer, so further taps wait for the next question.
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window flag and the immersive sticky UI flags together hide the status and
        // navigation bars, and the bars hide again after the user swipes them in.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // A copy of the configuration with fontScale fixed at 1.0 is applied before the layout is
        // inflated, so the quiz text keeps one size whatever the system font setting is.
        val configuration = resources.configuration
        val newConfig = Configuration(configuration)
        newConfig.fontScale = 1.0f

        resources.updateConfiguration(newConfig, resources.displayMetrics)

        binding = ActivityKnowledgeBinding.inflate(layoutInflater)
        knowledgeReposity = KnowledgeReposity(this)
        vm = KnowledgeViewModel(knowledgeReposity)
        progressManager = ProgressManager(this)
        setContentView(binding.root)

        binding.btnback.setOnClickListener { finish() }

        // Skips to the next question without calling recordAnswer, unlike a right tap.
        binding.next.setOnClickListener {
            change()
        }

        // Until initialize() has set an item, currentKnowledge.value is null, so every option tap
        // compares against null and only turns red.
        lifecycleScope.launch {
            initialize()
        }

        binding.itemA.setOnClickListener {
            // drop(6) strips the six-character label the observer adds, three spaces plus "A: ".
            // For example, "   A: Paris" becomes "Paris", which is then compared with rightAnswer.
            val selectItem = binding.itemA.text?.drop(6)
            if (selectItem == vm.currentKnowledge.value?.rightAnswer) {
                // The answered check sits inside the right-answer branch, so wrong taps still turn
                // red while the 500 ms wait runs.
                if (answered) return@setOnClickListener
                answered = true
                binding.itemA.setBackgroundResource(R.drawable.item_green)
                binding.itemA.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    delay(500)
                    change()
                }
                // Runs immediately, before the delayed change(); a second tap on the correct item
                // within 500 ms is ignored.
                progressManager.recordAnswer()
            } else {
                // Nothing undoes the red here, so several wrong options can be red at once until
                // change() whitens all four.
                binding.itemA.setBackgroundResource(R.drawable.item_red)
                binding.itemA.setTextColor(Color.WHITE)
            }

        }

        binding.itemB.setOnClickListener {
            val selectItem = binding.itemB.text?.drop(6)
            if (selectItem == vm.currentKnowledge.value?.rightAnswer) {
                if (answered) return@setOnClickListener
                answered = true
                binding.itemB.setBackgroundResource(R.drawable.item_green)
                binding.itemB.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    delay(500)
                    change()
                }
                progressManager.recordAnswer()
            } else {
                binding.itemB.setBackgroundResource(R.drawable.item_red)
                binding.itemB.setTextColor(Color.WHITE)
            }
        }

        binding.itemC.setOnClickListener {
            val selectItem = binding.itemC.text?.drop(6)
            if (selectItem == vm.currentKnowledge.value?.rightAnswer) {
                if (answered) return@setOnClickListener
                answered = true
                binding.itemC.setBackgroundResource(R.drawable.item_green)
                binding.itemC.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    delay(500)
                    change()
                }
                progressManager.recordAnswer()
            } else {
                binding.itemC.setBackgroundResource(R.drawable.item_red)
                binding.itemC.setTextColor(Color.WHITE)
            }
        }

        binding.itemD.setOnClickListener {
            val selectItem = binding.itemD.text?.drop(6)
            if (selectItem == vm.currentKnowledge.value?.rightAnswer) {
                if (answered) return@setOnClickListener
                answered = true
                binding.itemD.setBackgroundResource(R.drawable.item_green)
                binding.itemD.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    delay(500)
                    change()
                }
                progressManager.recordAnswer()
            } else {
                binding.itemD.setBackgroundResource(R.drawable.item_red)
                binding.itemD.setTextColor(Color.WHITE)
            }
        }

        // The observer reads currentKnowledge.value again instead of using the lambda argument.
        // The label prefixes here must stay six characters long to match drop(6) in the tap
        // handlers.
        vm.currentKnowledge.observe(this) {
            binding.question.text = vm.currentKnowledge.value?.question
            binding.itemA.text = "   A: " + vm.currentKnowledge.value?.option_a
            binding.itemB.text = "   B: " + vm.currentKnowledge.value?.option_b
            binding.itemC.text = "   C: " + vm.currentKnowledge.value?.option_c
            binding.itemD.text = "   D: " + vm.currentKnowledge.value?.option_d
        }

    }


    /**
     * The repository is initialized first, and only then is the starting index set;
     * Random.nextInt(0, 40) gives a value from 0 to 39.
     */
    private suspend fun initialize() {
        vm.knowledgeReposity.initialize()
        vm.setCurrentKnowledge(Random.nextInt(0, 40))
    }

    /**
     * Colours are reset before nextKnowledge(), and clearing answered lets the next question
     * accept a right tap. The Next button and the delayed coroutine after a right tap both use
     * this method.
     */
    fun change() {
        binding.itemA.setBackgroundResource(R.drawable.item_white)
        binding.itemB.setBackgroundResource(R.drawable.item_white)
        binding.itemC.setBackgroundResource(R.drawable.item_white)
        binding.itemD.setBackgroundResource(R.drawable.item_white)
        binding.itemA.setTextColor(Color.BLACK)
        binding.itemB.setTextColor(Color.BLACK)
        binding.itemC.setTextColor(Color.BLACK)
        binding.itemD.setTextColor(Color.BLACK)
        answered = false
        vm.nextKnowledge()
    }
}
