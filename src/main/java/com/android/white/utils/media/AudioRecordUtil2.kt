/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a timestamped WAV file in the external
 * cache directory, then writes a time-reversed copy beside it. startRecord starts capture and a
 * writer thread. That thread writes a 44-byte header with placeholder sizes, streams samples until
 * isRecording is cleared, closes the file and patches the sizes. stopRecord clears the flag and
 * starts a second thread, which waits for the writer and then copies the samples in reverse order,
 * two bytes at a time. Call startRecord before stopRecord, and stopRecord before the path getters,
 * because they read lateinit fields set there.
 */
package com.android.white.utils.media

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AudioRecordUtil2(context: Context) : IRecorder {
    private val AUDIO_INPUT = MediaRecorder.AudioSource.MIC
    private val AUDIO_SAMPLE_RATE = 16000
    private val AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO
    private val AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Smallest buffer AudioRecord accepts for this format; it sizes both the recorder and each
     * read chunk.
     */
    private var bufferSizeInBytes = AudioRecord.getMinBufferSize(
        AUDIO_SAMPLE_RATE, AUDIO_CHANNEL,
        AUDIO_ENCODING
    )
    private var audioRecord: AudioRecord? = AudioRecord(
        AUDIO_INPUT,
        AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING,
        bufferSizeInBytes
    )
    /**
     * Written on the caller's thread in stopRecord and read by the writer thread's loop, so
     * volatile makes the change visible there.
     */
    @Volatile
    private var isRecording = false
    private var writer: Thread? = null
    private val path = (context.externalCacheDir?.absolutePath + "/")
    private lateinit var originPath: String
    private lateinit var reversePath: String
    private lateinit var currentDate: String
    private lateinit var wavPath: String

    // 开始录音方法，将原始音频保存为wav文件
    override fun startRecord() {
        val file = File(path)
        if (!file.exists()) {
            file.mkdir()
        }
        audioRecord?.startRecording()
        // Set before the writer thread starts, so its loop condition is already true on the first
        // check.
        isRecording = true
        val sf = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val date = Calendar.getInstance().time
        currentDate = sf.format(date)
        wavPath = "$path$currentDate.wav"

        // 录音线程，将录音数据写入wav文件
        writer = Thread { writeAudioDataToWav(wavPath) }.also { it.start() }
    }

    // 停止录音方法
    override fun stopRecord() {
        isRecording = false
        // Clearing the flag first lets the writer's loop end once its current read returns.
        audioRecord?.stop()

        // 将录制好的原始音频wav文件存储路径更新
        originPath = wavPath

        // 逆向播放wav音频，生成新的wav文件
        reversePath = "$path${currentDate}_reverse.wav"
        // The reverse runs on its own thread, once the writer thread has flushed the file and its
        // header.
        reverseWavAudio(originPath, reversePath)
    }

    override fun release() {
        audioRecord?.release()
    }

    override fun getOriginPath(): String {
        return originPath
    }

    override fun getReversePath(): String {
        return reversePath
    }

    // 将录音数据写入wav文件
    private fun writeAudioDataToWav(fileName: String) {
        val data = ByteArray(bufferSizeInBytes)
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        var dos: DataOutputStream? = null
        try {
            fos = FileOutputStream(fileName)
            bos = BufferedOutputStream(fos)
            dos = DataOutputStream(bos)

            // 写入wav文件头部信息
            writeWavHeader(dos, bufferSizeInBytes)

            // stopRecord clears isRecording from another thread; the loop ends at its next check.
            while (isRecording) {
                // Blocks until samples arrive; a negative error code or a zero count is skipped
                // rather than written.
                val read = audioRecord!!.read(data, 0, data.size)
                if (AudioRecord.ERROR_INVALID_OPERATION != read && read > 0) {
                    dos.write(data, 0, read)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                dos?.close()
                bos?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 录制完成后，更新wav文件头部信息
        updateWavHeader(fileName)
    }

    // 写入wav文件头部信息方法
    private fun writeWavHeader(dos: DataOutputStream, bytesPerBuffer: Int) {
        // RIFF/WAVE header
        dos.writeBytes("RIFF")
        // Placeholder size, because bytesPerBuffer is only the read buffer size: with 1280 this
        // writes 1316. updateWavHeader later rewrites it from the real file length.
        dos.writeInt(Integer.reverseBytes(36 + bytesPerBuffer)) // ChunkSize
        dos.writeBytes("WAVE")

        // 'fmt ' chunk
        dos.writeBytes("fmt ")
        dos.writeInt(Integer.reverseBytes(16)) // SubChunkSize (PCM)
        dos.writeShort(java.lang.Short.reverseBytes(1.toShort()).toInt()) // AudioFormat (PCM)
        dos.writeShort(java.lang.Short.reverseBytes(1.toShort()).toInt()) // NumChannels (Mono)
        dos.writeInt(Integer.reverseBytes(AUDIO_SAMPLE_RATE)) // SampleRate
        // Bytes per second: 16000 samples times 2 bytes per mono 16-bit sample gives 32000.
        dos.writeInt(Integer.reverseBytes(AUDIO_SAMPLE_RATE * 2)) // ByteRate
        dos.writeShort(java.lang.Short.reverseBytes(2.toShort()).toInt()) // BlockAlign
        dos.writeShort(java.lang.Short.reverseBytes(16.toShort()).toInt()) // BitsPerSample

        // 'data' chunk
        dos.writeBytes("data")
        dos.writeInt(Integer.reverseBytes(bytesPerBuffer)) // Subchunk2Size
    }

    // 更新wav文件头部信息方法
    private fun updateWavHeader(wavFilePath: String) {
        val file = File(wavFilePath)
        if (!file.exists()) {
            return
        }
        // Everything past the 44-byte header is sample data: a one-second file of 32044 bytes
        // gives 32000 here and 32036 for ChunkSize.
        val totalAudioLen = file.length().toInt()
        val totalDataLen = totalAudioLen - 44
        try {
            val raf = RandomAccessFile(file, "rw")
            // Offset 4 holds ChunkSize and offset 40 holds Subchunk2Size, both little-endian,
            // hence reverseBytes on writeInt's big-endian output.
            raf.seek(4)
            raf.writeInt(Integer.reverseBytes(36 + totalDataLen))
            raf.seek(40)
            raf.writeInt(Integer.reverseBytes(totalDataLen))
            raf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 逆向播放wav音频核心方法，输入原始wav路径和要生成新wav的路径
    private fun reverseWavAudio(inputPath: String, outputPath: String) {
        // Captured now, so the thread joins this recording's writer even if a later startRecord
        // replaces the field.
        val recording = writer
        Thread {
            try {
                // Waiting for the writer means the input file is closed and its header patched
                // before it is read.
                recording?.join()
                reverseWavData(inputPath, outputPath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    // 具体的逆向处理wav数据方法
    private fun reverseWavData(inputPath: String, outputPath: String) {
        // 1. 打开原始wav文件
        val inputFile = RandomAccessFile(inputPath, "r")
        val outputFile = RandomAccessFile(outputPath, "rw")

        // 读取并复制wav头部信息（44字节）
        val header = ByteArray(44)
        // Header bytes are copied as they are; the sizes are recomputed at the end from the
        // output's length.
        inputFile.read(header)
        outputFile.write(header)

        // 2. 从后往前读取原始数据，跳过头部然后反转
        val inputLength = inputFile.length()
        // Starts at the last 2-byte sample and walks back to the first one after the header: a
        // 50-byte file copies offsets 48, 46 and 44, in that order.
        var position = inputLength - 2
        while (position >= 44) {
            inputFile.seek(position)
            val data = ByteArray(2)
            inputFile.read(data)
            outputFile.write(data)
            position -= 2  // 每次读取2字节
        }

        // 3. 更新新wav文件的头部信息
        updateWavHeader(outputPath)

        // 关闭文件流
        inputFile.close()
        outputFile.close()
    }
}
