/*
 * Runs a song-guessing quiz screen that plays one song's audio, shows four answer options and an
 * image, and moves on to the next song after a correct pick. Song data comes from a SongRepository
 * wrapped by a SongViewModel, and two LiveData observers push each new song into the option texts,
 * the player and the card image. Each option tap compares its text with the current song name, and
 * a right answer records progress and calls change() after a short delay, which resets the buttons
 * and asks the view model for the next song. A single MediaPlayer is shared by playmusic and the
 * lifecycle callbacks, which coordinate through the prepared and stopped flags.
 */
package com.pelvolix.title.league.gtlm

import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelvolix.title.league.gtlm.databinding.ActivitySongBinding
import com.pelvolix.title.league.gtlm.repository.SongRepository
import com.pelvolix.title.league.gtlm.viewmodel.SongViewModel
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class SongActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySongBinding
    private lateinit var vm: SongViewModel
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only between the prepared callback and a stop or error; start, pause and stop are only
     * called when it is set.
     */
    private var isMediaPlayerPrepared = false
    /**
     * Set by onPause when it stops a prepared player, so onResume knows it must prepare again
     * before playing.
     */
    private var isMediaPlayerStopped = false
    private lateinit var songRepository: SongRepository
    private lateinit var progressManager: ProgressManager
    // Set by the first right answer, so further taps wait for the next song.
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 全屏布局
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Immersive sticky mode keeps the status and navigation bars hidden, and a swipe shows
        // them only briefly.
        window.decorView.systemUiVisibility = (0
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )

        // 锁定字体缩放
        val configuration: Configuration = this.resources.configuration
        // Font scale is forced to 1 on a copy of the configuration before the layout is inflated,
        // so the option texts keep their size whatever the system font setting is.
        val copy = Configuration(configuration)
        copy.fontScale = 1f
        this.resources.updateConfiguration(copy, this.resources.displayMetrics)

        binding = ActivitySongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        songRepository = SongRepository(this)
        progressManager = ProgressManager(this@SongActivity)
        vm = SongViewModel(songRepository)


        // Each option gets a six-character prefix of three spaces plus the letter, colon and
        // space; the click handlers remove exactly those six characters to get the bare option
        // text back.
        vm.currentSong.observe(this){
            binding.itemA.text = "   A: ${vm.currentSong.value?.option_a}"
            binding.itemB.text = "   B: ${vm.currentSong.value?.option_b}"
            binding.itemC.text = "   C: ${vm.currentSong.value?.option_c}"
            binding.itemD.text = "   D: ${vm.currentSong.value?.option_d}"
            // A null song or audio path passes a single space to playmusic, which runs through the
            // same try/catch as a real path.
            playmusic(it?.audioPath?:" ")
        }

        // getIdentifier returns 0 when no drawable has that name, and then the previous image
        // stays.
        vm.currentImage.observe(this){ path ->
            // 使用 drawable 资源
            val resourceId = resources.getIdentifier(path, "drawable", packageName)
            if (resourceId != 0) {
                binding.cardInner.setImageResource(resourceId)
            }
        }

        // finish() only schedules the destroy, so the code after it still runs and pauses a
        // playing player or stops a prepared idle one; onDestroy releases the player later.
        binding.btnback.setOnClickListener{
            finish()

            // 暂停音乐
            try {
                mediaPlayer?.let { mp ->
                    if (isMediaPlayerPrepared && mp.isPlaying) {
                        mp.pause()
                    } else if (isMediaPlayerPrepared) {
                        mp.stop()
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("StageModeFragment", "暂停音乐失败: ${e.message}")
            }

            // 暂停 MediaPlayer（如果正在播放）
            try {
                mediaPlayer?.let { mp ->
                    if (isMediaPlayerPrepared && mp.isPlaying) {
                        mp.pause()
                    } else if (isMediaPlayerPrepared) {
                        mp.stop()
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("StageModeFragment", "暂停音乐失败: ${e.message}")
            }
        }

        // The observers are registered before this runs, so the song that initialize selects is
        // shown as soon as the view model emits it.
        lifecycleScope.launch {
            initialize()
        }

        // A wrong tap only turns the option red, and it stays red until change() resets all four.
        // The answered check sits inside the correct branch, so wrong taps are still marked after
        // a right answer.
        binding.itemA.setOnClickListener {
            // For example, "   A: Song X" minus its first six characters is "Song X", which is
            // then compared with songName.
            val itemA_String = binding.itemA.text.drop(6)
            if (itemA_String == vm.currentSong.value?.songName){
                // Without this gate a second tap on the right option would record progress twice
                // and schedule two calls to change().
                if (answered) return@setOnClickListener
                answered = true
                binding.itemA.setBackgroundResource(R.drawable.item_green)
                binding.itemA.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    // The 500 ms pause keeps the green highlight visible before the reset. The
                    // coroutine belongs to lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    delay(500)
                    change()
                }
                progressManager.recordAnswer()
            }else{
                binding.itemA.setBackgroundResource(R.drawable.item_red)
                binding.itemA.setTextColor(Color.WHITE)
            }
        }
        binding.itemB.setOnClickListener {
            val itemB_String = binding.itemB.text.drop(6)
            if (itemB_String == vm.currentSong.value?.songName){
                if (answered) return@setOnClickListener
                answered = true
                binding.itemB.setBackgroundResource(R.drawable.item_green)
                binding.itemB.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    delay(500)
                    change()
                }
                progressManager.recordAnswer()
            }else{
                binding.itemB.setBackgroundResource(R.drawable.item_red)
                binding.itemB.setTextColor(Color.WHITE)
            }
        }
        binding.itemC.setOnClickListener {
            val itemC_String = binding.itemC.text.drop(6)
            if (itemC_String == vm.currentSong.value?.songName){
                if (answered) return@setOnClickListener
                answered = true
                binding.itemC.setBackgroundResource(R.drawable.item_green)
                binding.itemC.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    delay(500)
                    change()
                }
                progressManager.recordAnswer()
            }else{
                binding.itemC.setBackgroundResource(R.drawable.item_red)
                binding.itemC.setTextColor(Color.WHITE)
            }
        }
        binding.itemD.setOnClickListener {
            val itemD_String = binding.itemD.text.drop(6)
            if (itemD_String == vm.currentSong.value?.songName){
                if (answered) return@setOnClickListener
                answered = true
                binding.itemD.setBackgroundResource(R.drawable.item_green)
                binding.itemD.setTextColor(Color.WHITE)
                lifecycleScope.launch {
                    delay(500)
                    change()
                }
                progressManager.recordAnswer()
            }else{
                binding.itemD.setBackgroundResource(R.drawable.item_red)
                binding.itemD.setTextColor(Color.WHITE)
            }
        }


    }


    /**
     * The repository must finish initializing before a song index can be set.
     */
    private suspend fun initialize() {
        vm.songRepository.initialize()

        // 设置随机关卡
        val random = Random.nextInt(1, 50)
        // Random.nextInt(1, 50) excludes the upper bound, so the index is between 1 and 49.
        vm.setCurrentSong(index = random)
    }

    internal fun change(){
        // 重置所有选项的背景为白色
        binding.itemA.setBackgroundResource(R.drawable.item_white)
        binding.itemB.setBackgroundResource(R.drawable.item_white)
        binding.itemC.setBackgroundResource(R.drawable.item_white)
        binding.itemD.setBackgroundResource(R.drawable.item_white)
        // 重置文字颜色为黑色
        binding.itemA.setTextColor(Color.BLACK)
        binding.itemB.setTextColor(Color.BLACK)
        binding.itemC.setTextColor(Color.BLACK)
        binding.itemD.setTextColor(Color.BLACK)
        // answered is cleared before nextSong, so the next song accepts a right answer again.
        answered = false
        vm.nextSong()

    }

    /**
     * Each call releases the previous player and resets both flags before creating a new one, so
     * only one player exists at a time.
     */
    private fun playmusic(audioPath: String) {
        // 释放之前的 MediaPlayer
        mediaPlayer?.release()
        mediaPlayer = null
        isMediaPlayerPrepared = false
        isMediaPlayerStopped = false

        try {
            // 创建异步 MediaPlayer 来播放网络音频
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(audioPath)
                
                // 设置准备监听器
                setOnPreparedListener { mp ->
                    isMediaPlayerPrepared = true
                    mp.start()
                }
                
                // 设置错误监听器
                setOnErrorListener { _, what, extra ->
                    isMediaPlayerPrepared = false
                    android.util.Log.e("playmusic", "播放网络音频失败: $audioPath, what: $what, extra: $extra")
                    true
                }
                
                // 异步准备 MediaPlayer（不会阻塞 UI）
                prepareAsync()
            }
        } catch (e: Exception) {
            isMediaPlayerPrepared = false
            android.util.Log.e("playmusic", "创建 MediaPlayer 失败: ${e.message}")
        }
    }

    /**
     * On the first resume the player is usually still preparing; neither branch then applies, and
     * the prepared listener starts playback.
     */
    override fun onResume() {
        super.onResume()
        // 重新可见时恢复音乐播放
        try {
            mediaPlayer?.let { mp ->
                if (isMediaPlayerPrepared && !mp.isPlaying) {
                    mp.start()
                } else if (isMediaPlayerStopped) {
                    // A stopped player is prepared again; the prepared listener starts it.
                    isMediaPlayerStopped = false
                    // A stopped MediaPlayer cannot be started directly; it has to be prepared
                    // again first.
                    mp.prepareAsync()
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("StageModeFragment", "恢复音乐失败: ${e.message}")
        }
    }

    /**
     * A prepared player that is not playing, for example after the track has ended, is stopped
     * rather than paused. The flags record this, so onResume prepares it again instead of calling
     * start on a stopped player.
     */
    override fun onPause() {
        super.onPause()
        // 不可见时暂停音乐
        try {
            mediaPlayer?.let { mp ->
                if (isMediaPlayerPrepared && mp.isPlaying) {
                    mp.pause()
                } else if (isMediaPlayerPrepared) {
                    mp.stop()
                    isMediaPlayerPrepared = false
                    isMediaPlayerStopped = true
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("StageModeFragment", "暂停音乐失败: ${e.message}")
        }
    }

    /**
     * The player field is cleared after release, so the null-safe calls elsewhere skip the
     * released instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放 MediaPlayer 资源
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
