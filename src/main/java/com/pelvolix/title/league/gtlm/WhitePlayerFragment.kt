/*
 * Runs a local music player screen: once the audio-read permission is granted, it loads audio
 * files from the device into a list, shows them in a RecyclerView and plays the chosen one with an
 * ExoPlayer. The current index and a play counter are written through to SPFWhite on every change,
 * so the song chosen last is restored next time. Item taps, next, previous and track-end events
 * all go through showSong, which loads the item into the player, and then playMusic, which starts
 * playback and a coroutine that moves the seek bar. The play mode is stored in SPFWhite and read
 * by the player listener when a track ends. Lifecycle callbacks pause, stop and finally release
 * the player.
 */
package com.pelvolix.title.league.gtlm

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvolix.title.league.gtlm.adapter.MusicAdapter
import com.pelvolix.title.league.gtlm.databinding.FragmentWhitePlayerBinding
import com.pelvolix.title.league.gtlm.manager.MusicLoader
import com.pelvolix.title.league.gtlm.manager.SPFWhite
import com.pelvolix.title.league.gtlm.model.AudioFile
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class WhitePlayerFragment : WhiteBaseFragment<FragmentWhitePlayerBinding>() {

    var adapter: MusicAdapter? = null
    /**
     * Starts from the stored count, and each assignment is written straight back to SPFWhite, so
     * the `songNum++` in playMusic persists every play.
     */
    private var songNum by Delegates.observable(SPFWhite.songPlayNum) { _, _, newValue ->
        SPFWhite.songPlayNum = newValue
    }
    /**
     * Stored index of the shown song, persisted on every change; it may be larger than the freshly
     * loaded list, so loadAndShowMusic clamps it.
     */
    private var currentSong by Delegates.observable(SPFWhite.songIndex) { _, _, newValue ->
        SPFWhite.songIndex = newValue
    }
    private var player: ExoPlayer? = null
    /**
     * Loop flag for startUpdatingProgress; pauseMusic clears it to end the loop.
     */
    private var isUpdatingProgress = false

    /**
     * 0 repeats one song, 1 cycles the list and 2 skips ahead at random, matching the icons in
     * showMusicType and the branches on STATE_ENDED.
     */
    var musicType = 0
    var list = mutableListOf<AudioFile>()

    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWhitePlayerBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()

        // The permission may have been granted in system settings while the fragment was paused,
        // so it is rechecked on resume, and the music is loaded if it was waiting for it.
        if (hasAudioPermission()) {
            binding.tvMusicPermissions.visibility = View.GONE
            // The visible all-music label marks that the list has not been loaded yet.
            if (binding.tvAllMusic.visibility == View.VISIBLE) loadAndShowMusic()
        }

    }

    override fun initUI() {
        binding.ivPlay.setOnClickListener {
            toPlay()
        }
        binding.ivNext.setOnClickListener {
            toNext(1)
        }
        binding.ivPre.setOnClickListener {
            toNext(-1)
        }

        binding.tvAllMusic.setOnClickListener {
            val activity = this.activity as? PlayerActivity
            activity?.requestAudioPermission()
        }

        // 隐藏列表
        binding.ivClose.setOnClickListener {
            binding.llMusicList.visibility = View.GONE
        }
        // An empty listener still makes the panel clickable, so taps on it are consumed instead of
        // reaching views behind it.
        binding.llMusicList.setOnClickListener {
        }
        binding.tvListMusic.setOnClickListener {
            if (binding.llMusicList.visibility == View.VISIBLE) {
                binding.llMusicList.visibility = View.GONE
            } else {
                binding.llMusicList.visibility = View.VISIBLE
            }
        }

        binding.tvAllMusic.setOnClickListener {
            if (!hasAudioPermission()) {
                binding.tvMusicPermissions.visibility = View.VISIBLE
                // 授权
                val activity = this.activity as? PlayerActivity
                activity?.requestAudioPermission()
            }
        }

        binding.tvMusicType.setOnClickListener {
            changeMusicType()
        }

        // Returning true swallows every touch, so the bar cannot be dragged and only the progress
        // loop moves it.
        binding.seekBar.setOnTouchListener { _, _ ->
            true // 拦截触摸事件
        }
    }

    override fun initData() {
        musicType = SPFWhite.musicType
        showMusicType()
        // The player is built before the list is loaded, because loading ends in showSong, which
        // hands the song to the player.
        initializePlayer()

        initMusicList()

        maybeLoadMusic()
    }

    private fun initMusicList() {
        adapter = MusicAdapter()
        binding.rvMusic.layoutManager = LinearLayoutManager(context)
        binding.rvMusic.adapter = adapter
        adapter?.setNewInstance(list)
        adapter?.setOnItemClickListener { _, _, i ->
            showSong(i)
            playMusic()
        }
    }

    private fun loadAndShowMusic() {
        lifecycleScope.launch {
            binding.tvAllMusic.visibility = View.GONE
            val loaded = MusicLoader.loadAudioFiles(requireContext())

            loaded.forEach { audio ->
                Log.d("MusicLoader", audio.path)
            }

            // The list is cleared and refilled in place, and the adapter is then told the whole
            // data set changed.
            list.clear()
            list.addAll(loaded)
            adapter?.notifyDataSetChanged()
            Log.d("MusicLoader", "共加载 ${loaded.size} 首歌曲")


            // 现在在主线程中安全调用
            if (currentSong >= list.size) currentSong = 0
            binding.rvMusic.scrollToPosition(currentSong)
            showSong(currentSong)
        }
    }

    private fun maybeLoadMusic() {
        if (hasAudioPermission()) {
            loadAndShowMusic()
        } else {
            binding.tvAllMusic.visibility = View.VISIBLE
        }
    }

    private fun hasAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            AUDIO_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun toPlay() {
        if (binding.ivPlay.isSelected) {
            binding.ivPlay.isSelected = false
            binding.ivPlay.setImageResource(R.mipmap.icon_player_pause)
            pauseMusic()
        } else {
            // Selected here means a play was requested; onIsPlayingChanged later resets the button
            // through playMusicState.
            binding.ivPlay.isSelected = true
            binding.ivPlay.setImageResource(R.mipmap.icon_player_play)
            playMusic()
        }
    }
    private fun playMusicState(isPlaying :Boolean) {
        binding.ivPlay.isSelected = !isPlaying
        if (binding.ivPlay.isSelected) {
            binding.ivPlay.isSelected = false
            binding.ivPlay.setImageResource(R.mipmap.icon_player_pause)
        } else {
            binding.ivPlay.isSelected = true
            binding.ivPlay.setImageResource(R.mipmap.icon_player_play)
        }
    }

    // 更换播放类型
    private fun changeMusicType() {
        // Advances the mode cyclically, 0 to 1 to 2 and back to 0, with any unknown value reset to
        // 0, then saves it so the end-of-track handler sees the same mode.
        musicType = when (musicType) {
            0 -> 1
            1 -> 2
            2 -> 0
            else -> 0
        }
        showMusicType()
        SPFWhite.musicType = musicType
    }

    // 展示播放类型
    private fun showMusicType() {
        when (musicType) {
            0 -> {
                binding.tvMusicType.setImageResource(R.mipmap.icon_player_one)
            }

            1 -> {
                binding.tvMusicType.setImageResource(R.mipmap.icon_player_all)
            }

            2 -> {
                binding.tvMusicType.setImageResource(R.mipmap.icon_player_sj)
            }
        }

    }


    /**
     * Steps the index by num and wraps without modulo: with 5 songs, index 4 plus 2 gives 6, which
     * becomes 0, while index 0 minus 1 gives the last index, 4. On an empty list either direction
     * lands on 0.
     */
    private fun toNext(num: Int) {
        currentSong += num
        if (currentSong < 0) {
            currentSong = maxOf(list.size - 1, 0)
        } else if (currentSong >= list.size) {
            currentSong = 0
        }
        showSong(currentSong)
        playMusic()
    }

    private fun showSong(index: Int) {
        binding.llMusicList.visibility = View.GONE
        currentSong = index
        try {
            // An index outside the list throws here, so the labels, the bar and the player keep
            // their previous song.
            val song = list[index]
            binding.tvMusicPath.text = song.title
            // Duration is in milliseconds and formatElapsedTime takes seconds, so 215000 ms shows
            // as 3:35.
            binding.tvMusicTotal.text = DateUtils.formatElapsedTime(song.duration / 1000)
            // The bar's max is set in milliseconds to match the millisecond progress written by
            // the update loop.
            binding.seekBar.max = song.duration.toInt()
            loadCurrentMedia(song.uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun startUpdatingProgress() {
        isUpdatingProgress = true
        // Polls the player every 100 ms on the lifecycle scope; each call starts another loop, and
        // all of them end once the flag is false or the scope is cancelled.
        lifecycleScope.launch {
            while (isUpdatingProgress) {
                player?.let {
                    val position = it.currentPosition.toInt() // 当前播放时间（毫秒）
                    binding.seekBar.progress = position
                    binding.tvMusicCurrent.text =
                        DateUtils.formatElapsedTime(position / 1000L) // 转换为 mm:ss 格式
                }
                delay(100L) // 每 100ms 更新一次
            }
        }
    }

    private fun playMusic() {
        songNum++
        player?.apply {
            // After onStop the player is idle, so it has to be prepared again before play can
            // produce sound.
            if (playbackState == Player.STATE_IDLE) prepare()
            playWhenReady = true
            play()
            startUpdatingProgress()
        }
    }

    private fun pauseMusic() {
        player?.apply {
            pause()
            playWhenReady = false
            isUpdatingProgress = false // 停止更新进度
        }

    }

    private fun initializePlayer() {
        // Track selection uses a DefaultTrackSelector built from the same context.
        player = SimpleExoPlayer.Builder(requireContext())
            .setTrackSelector(DefaultTrackSelector(requireContext()))
            .build()
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_IDLE -> Log.d("MusicPlayer", "Player state: IDLE")
                    Player.STATE_BUFFERING -> Log.d("MusicPlayer", "Player state: BUFFERING")
                    Player.STATE_READY -> Log.d("MusicPlayer", "Player state: READY")
                    Player.STATE_ENDED -> {
                        Log.d("MusicPlayer", "Player state: ENDED")
                        // Reads the stored mode rather than the field; changeMusicType keeps the
                        // two equal.
                        when (SPFWhite.musicType) {
                            // SINGLE_REPEAT
                            0 -> {
                                player?.seekTo(0)
                                player?.play()
                            }
                            //LIST_CYCLE
                            1-> toNext(1)
                            // RANDOM
                            2 -> {
                                // Picks 1 or 2, since the upper bound is exclusive, so random mode
                                // jumps ahead by one or two songs and wraps through toNext.
                                val random = Random.nextInt(1, 3)
                                toNext(random)
                            }
                        }
                    }
                    else -> Log.d("MusicPlayer", "Player state: UNKNOWN")
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Log.d("MusicPlayer", "Player state isPlaying=: $isPlaying")
                // Every change in real playback state updates the play button icon, whatever
                // started or stopped the playback.
                playMusicState(isPlaying)
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                Log.d("MusicPlayer", "Player state: playWhenReady=: $playWhenReady")
            }
        })
    }

    private fun loadCurrentMedia(songUri: Uri) {
        try {
            Log.d("MusicPlayer", "Prepare uri: $songUri")
            // Replaces the current item and prepares it without starting playback; playWhenReady
            // decides whether it plays.
            player?.setMediaItem(MediaItem.fromUri(songUri))
            player?.prepare()
        } catch (e: Exception) {
            Log.e("MusicPlayer", "Error playing media item: ${e.message}", e)
        }
    }


    override fun onPause() {
        super.onPause()
        // Pausing keeps the loaded item and position so playback can continue after the screen
        // returns.
        player?.pause()
    }

    override fun onStop() {
        super.onStop()
        // Stopping moves the player to the idle state, which playMusic checks before playing
        // again.
        player?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here, and the field still holds the released instance.
        player?.release()
    }

    /**
     * Returns true for every back-key event passed in by the base class.
     */
    override fun onKeyCodeBack() = true

    companion object {
        /**
         * From Android 13 (TIRAMISU) audio files need READ_MEDIA_AUDIO; older versions use
         * READ_EXTERNAL_STORAGE.
         */
        val AUDIO_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }
}
