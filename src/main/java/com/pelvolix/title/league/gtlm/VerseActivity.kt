/*
 * Shows a random verse with its explanation and lets the user record their voice, then play the
 * recording forward or reversed. The IRecorder is created on the first granted recording and
 * reused. isRecording drives the record button's toggle, and hasRecord, set when any recording
 * stops, gates both play buttons. Only one MediaPlayer exists at a time: every play, every new
 * recording and onDestroy go through releasePlayer, which also resets both play icons.
 */
package com.pelvolix.title.league.gtlm

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.white.utils.media.AudioRecordUtil2
import com.android.white.utils.media.IRecorder
import com.pelvolix.title.league.gtlm.databinding.ActivityVerseBinding
import com.pelvolix.title.league.gtlm.repository.VerseRepository
import com.pelvolix.title.league.gtlm.viewmodel.VerseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class VerseActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVerseBinding
    private lateinit var vm: VerseViewModel
    private var recorder: IRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    private var isRecording = false
    private var hasRecord = false
    private var timeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenWithFixedFont()
        binding = ActivityVerseBinding.inflate(layoutInflater)
        vm = VerseViewModel(VerseRepository(this))
        setContentView(binding.root)

        vm.currentVerse.observe(this) {
            binding.tips.text = it.name
            binding.explanation.text = it.explanation
        }
        lifecycleScope.launch {
            vm.verseRepository.initialize()
            // Picks a start id from 1 to 48, because the upper bound is exclusive, after the
            // repository is initialized.
            vm.setCurrentVerse(Random.nextInt(1, 49))
        }

        binding.btnback.setOnClickListener { finish() }
        // 下一句
        binding.imageView.setOnClickListener { vm.nextVerse() }

        binding.btnRecord.setOnClickListener {
            if (isRecording) stopRecord() else startRecord()
        }
        binding.btnPlay.setOnClickListener {
            // Plays only after a recording has been stopped. The reverse button below does the
            // same with the reversed file.
            recorder?.takeIf { hasRecord }?.let { play(it.getOriginPath(), binding.btnPlay) }
        }
        binding.btnReverse.setOnClickListener {
            recorder?.takeIf { hasRecord }?.let { play(it.getReversePath(), binding.btnReverse) }
        }

        binding.answerText.setOnClickListener { openTab(MainActivity::class.java) }
        binding.userText.setOnClickListener { openTab(UserActivity::class.java) }
        binding.playerText.setOnClickListener { openTab(PlayerActivity::class.java) }
        binding.skinText.setOnClickListener { openTab(SkinActivity::class.java) }
    }

    // 录音前先申请麦克风权限，得到权限后才创建录音器
    private fun startRecord() {
        // This tap only asks for the permission. Nothing here handles the permission result, so
        // recording begins on a later tap once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD)
            return
        }
        // Any playback is stopped and its icons are reset before the microphone starts.
        releasePlayer()
        val current = recorder ?: AudioRecordUtil2(this).also { recorder = it }
        current.startRecord()
        isRecording = true
        binding.btnRecord.setImageResource(R.drawable.btn_end)
        // The timer counts whole seconds from zero; after 65 ticks formatElapsedTime shows 01:05.
        // It runs until stopRecord cancels it or the activity's scope ends.
        timeJob = lifecycleScope.launch {
            var seconds = 0L
            while (true) {
                binding.time.text = DateUtils.formatElapsedTime(seconds)
                delay(1000)
                seconds++
            }
        }
    }

    private fun stopRecord() {
        recorder?.stopRecord()
        isRecording = false
        // hasRecord is never reset, so play stays enabled after the first stopped recording.
        hasRecord = true
        timeJob?.cancel()
        binding.btnRecord.setImageResource(R.drawable.btn_record)
    }

    // 播放时按钮显示暂停图，播完恢复
    private fun play(path: String, button: ImageView) {
        // releasePlayer first resets both buttons to their play icons, so only the tapped button
        // then shows pause.
        releasePlayer()
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                setOnPreparedListener { it.start() }
                // Completion releases the player and restores both icons.
                setOnCompletionListener { releasePlayer() }
                prepareAsync()
            }
            button.setImageResource(R.drawable.btn_pause)
        } catch (e: Exception) {
            Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        binding.btnPlay.setImageResource(R.drawable.btn_play)
        binding.btnReverse.setImageResource(R.drawable.btn_reverse)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recording that is still running is stopped before the recorder is released.
        if (isRecording) recorder?.stopRecord()
        recorder?.release()
        releasePlayer()
    }

    companion object {
        private const val REQUEST_RECORD = 1002
    }
}
