/*
 * Runs a find-the-character game in which a 5-column grid shows the current character's
 * characters1 in every cell except one, which shows characters2. Startup initializes the
 * repository in a coroutine and then selects a random character. Every new value of
 * vm.currentCharacter rebuilds itemList and a fresh CharacterAdapter. A correct tap marks the
 * cell, waits 500 ms, advances through change() and records the answer, while a wrong tap marks
 * the cell and shows a toast. The answered flag is shared by the tap handler and change(), so only
 * the first correct tap per character is counted.
 */
package com.pelvolix.title.league.gtlm

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.title.league.gtlm.adapter.CharacterAdapter
import com.pelvolix.title.league.gtlm.databinding.ActivityCharacterBinding
import com.pelvolix.title.league.gtlm.repository.Characterepository
import com.pelvolix.title.league.gtlm.viewmodel.CharacterViewModel
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class CharacterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCharacterBinding
    private lateinit var vm: CharacterViewModel
    private lateinit var adapter: CharacterAdapter
    var itemList = mutableListOf<String>()
    lateinit var progressManager: ProgressManager
    // Set by the first tap on the right cell, so further taps wait for the next character.
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar; the systemUiVisibility flags below also hide navigation and let it
        // reappear only briefly on a swipe.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // A copy of the current configuration keeps every other setting while only the font scale
        // is forced, so the grid's text size ignores the user's system font setting.
        val configuration = Configuration(resources.configuration)
        // 设置固定字体大小
        configuration.fontScale = 1f
        // 应用到资源中
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // 初始化 View Binding
        binding = ActivityCharacterBinding.inflate(layoutInflater)
        // The repository gets this activity as its context and is handed to the view model, which
        // the coroutine below reaches through vm.characterepository.
        val characterepository = Characterepository(this)
        // 初始化 ViewModel 并传递仓库实例
        vm = CharacterViewModel(characterepository)
        progressManager = ProgressManager(this)
        setContentView(binding.root)

        binding.btnback.setOnClickListener {
            finish()
        }
        binding.next.setOnClickListener {
            change()
        }


        // initialize() and setCurrentCharacter() run in order in one coroutine, so no character is
        // selected before the repository is ready.
        lifecycleScope.launch {
            vm.characterepository.initialize()
            // The upper bound is exclusive, so the first id is one of 1 through 29.
            val randomId = Random.nextInt(1, 30)
            vm.setCurrentCharacter(randomId)
        }

        // Runs for each emitted character, including each one produced by change(), and replaces
        // the layout manager and adapter every time.
        vm.currentCharacter.observe(this) {
            val rv = findViewById<RecyclerView>(R.id.answer)
            rv.layoutManager = GridLayoutManager(this, 5)
            // This must run before the adapter is built, because initCharList assigns a new list
            // to itemList and the adapter takes whichever list itemList holds at that moment.
            initCharList()

            runOnUiThread {
                adapter = CharacterAdapter(itemList) { position ->
                    if (itemList[position] == vm.currentCharacter.value?.characters2) {
                        // The check comes only after a match, so wrong taps are still marked while
                        // the delayed change() is pending.
                        if (answered) return@CharacterAdapter
                        answered = true
                        adapter.addpositionRight(position)
                        lifecycleScope.launch {
                            // The 500 ms wait keeps the marked right cell visible before change()
                            // emits a new character and the grid is rebuilt.
                            delay(500) // 使用 coroutine 延迟 0.5 秒
                            change()
                            // Runs once per solved character because answered blocks any further
                            // correct tap until change() clears it.
                            progressManager.recordAnswer()
                        }
                    } else {
                        adapter.addpositionWrong(position)
                        Toast.makeText(this, "选错啦，再继续努力吧", Toast.LENGTH_SHORT).show()
                    }
                }
                rv.adapter = adapter
            }
        }

    }

    // 用 characters1 填满列表，并在随机位置放入一个 characters2
    private fun initCharList() {
        // If there is no current value, the safe call yields null, and toString() on null gives
        // the text "null", which then fills the grid.
        val filler = vm.currentCharacter.value?.characters1.toString()
        val target = vm.currentCharacter.value?.characters2.toString()
        // fillerEnd is drawn from 5 to 29, so characters2 lands at index fillerEnd + 1, somewhere
        // from 6 to 30, never at the very start or end of the grid.
        val fillerEnd = Random.nextInt(5, 30)
        itemList = mutableListOf()
        // The two loops plus the single characters2 give 35 items in all: for fillerEnd = 10,
        // indices 0..10 (11), then characters2, then 12..34 (23). That fills a 5-column grid as 7
        // full rows.
        for (i in 0..fillerEnd) {
            itemList.add(filler)
        }
        itemList.add(target)
        for (i in fillerEnd + 2..34) {
            itemList.add(filler)
        }
        // Logs the whole 35-item list.
        Log.d("SSSP", itemList.toString())

    }

    /**
     * Used by both the next button and the correct-answer path; answered is reset before
     * nextCharacter() so the grid built for the new character accepts a correct tap.
     */
    fun change() {
        answered = false
        vm.nextCharacter()

    }


}
