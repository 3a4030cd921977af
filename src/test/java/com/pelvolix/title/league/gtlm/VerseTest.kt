/*
 * Exercises the verse screen: showing a verse with its explanation, stepping to the next one, and
 * recording from the microphone into a WAV file plus a reversed copy that the play buttons hand to
 * MediaPlayer. The recording test feeds AudioRecord a fixed ramp of 1000 16-bit samples, stops
 * once all are read, and parses both files itself as a 44-byte header followed by little-endian
 * samples. The last test checks that, without RECORD_AUDIO, the button only requests the
 * permission.
 */
package com.pelvolix.title.league.gtlm

import android.Manifest
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.pelvolix.title.league.gtlm.repository.VerseRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class VerseTest {
    /**
     * Recordings are the .wav files in the external cache directory; !! fails if it is missing or
     * cannot be listed.
     */
    private fun wavs(screen: VerseActivity) = screen.externalCacheDir!!.listFiles()!!.filter { it.name.endsWith(".wav") }

    @Test
    fun aVerseAndItsExplanationShowAndNextShowsAnother() {
        val screen = launch<VerseActivity>()
        val verse = screen.findViewById<TextView>(R.id.tips)
        waitUntil { verse.text.isNotBlank() }
        val verses = VerseRepository(screen).also { runBlocking { it.initialize() } }
        // Matches the shown name against verses 1 to 48 to find which one the screen picked.
        val first = (1..48).map { verses.getVerseById(it)!! }.single { it.name == verse.text.toString() }
        assertEquals(first.explanation, screen.findViewById<TextView>(R.id.explanation).text.toString())
        screen.findViewById<View>(R.id.imageView).performClick()
        // The next verse is the following id, wrapping after 48: e.g. 48 % 48 + 1 is 1, and 10
        // gives 11.
        assertEquals(verses.getVerseById(first.id % 48 + 1)!!.name, verse.text.toString())
    }

    @Test
    fun recordingLeavesAWavAndItsReverseWhichPlayBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Sample i is 7i − 3000, so the values run from −3000 to 3993 and cover both signs.
        val samples = ShortArray(1000) { (it * 7 - 3000).toShort() }
        var next = 0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    // as with a microphone, a read waits for sound, here once the samples run out
                    if (next == samples.size) Thread.sleep(50)
                    var written = 0
                    // Copies whole samples only, low byte first as 16-bit PCM stores them; e.g.
                    // 3993, hex F99, is written as 99 then 0F.
                    while (written + 2 <= size && next < samples.size) {
                        val sample = samples[next++].toInt()
                        data[offset + written] = sample.toByte()
                        data[offset + written + 1] = (sample shr 8).toByte()
                        written += 2
                    }
                    // The byte count written, 0 once the samples are used up.
                    return written
                }
            }
        }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val screen = launch<VerseActivity>()
        val record = screen.findViewById<android.widget.ImageView>(R.id.btn_record)

        record.performClick()
        assertEquals(R.drawable.btn_end, imageOf(record))
        // Waiting for the source to drain means every sample reached the screen before it stops.
        waitUntil { next == samples.size }
        record.performClick()
        assertEquals(R.drawable.btn_record, imageOf(record))
        // Each file must be the header plus two bytes per sample: 44 + 2 × 1000 = 2044 bytes.
        waitUntil { wavs(screen).size == 2 && wavs(screen).all { it.length() == 44L + 2 * samples.size } }

        val origin = wavs(screen).single { !it.name.endsWith("_reverse.wav") }
        val reverse = File(origin.path.removeSuffix(".wav") + "_reverse.wav")
        for (file in listOf(origin, reverse)) {
            // Only the header is wrapped, in the little-endian order WAV uses.
            val header = ByteBuffer.wrap(file.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
            assertEquals("RIFF", String(file.readBytes(), 0, 4))
            // The RIFF size at offset 4 is the length minus 8, 2036 for 2044 bytes; the data size
            // at offset 40 is the length minus 44, here 2000.
            assertEquals(file.length() - 8, header.getInt(4).toLong())
            assertEquals(file.length() - 44, header.getInt(40).toLong())
        }
        assertArrayEquals(samples, samplesOf(origin))
        // The reversed file must hold the same samples in reverse order, so it is reversed per
        // sample, not per byte.
        assertArrayEquals(samples.reversedArray(), samplesOf(reverse))

        screen.findViewById<View>(R.id.btn_play).performClick()
        // The latest player was given the original file, and its button switches to the pause
        // image.
        assertEquals(DataSource.toDataSource(origin.path), shadowOf(players.last()).dataSource)
        assertEquals(R.drawable.btn_pause, imageOf(screen.findViewById(R.id.btn_play)))
        screen.findViewById<View>(R.id.btn_reverse).performClick()
        assertEquals(DataSource.toDataSource(reverse.path), shadowOf(players.last()).dataSource)
        assertEquals(R.drawable.btn_pause, imageOf(screen.findViewById(R.id.btn_reverse)))
        // Starting the reversed playback puts the play button back to its play image.
        assertEquals(R.drawable.btn_play, imageOf(screen.findViewById(R.id.btn_play)))
    }

    private fun samplesOf(wav: File): ShortArray {
        // Skips the header and reads the rest as signed 16-bit little-endian samples; a trailing
        // odd byte is dropped by the halving.
        val data = ByteBuffer.wrap(wav.readBytes(), 44, wav.length().toInt() - 44).order(ByteOrder.LITTLE_ENDIAN)
        return ShortArray(data.remaining() / 2) { data.getShort() }
    }

    @Test
    fun withoutThePermissionRecordAsksForItAndRecordsNothing() {
        val screen = launch<VerseActivity>()
        screen.findViewById<View>(R.id.btn_record).performClick()
        assertTrue(Manifest.permission.RECORD_AUDIO in shadowOf(screen).lastRequestedPermission.requestedPermissions)
        assertEquals(R.drawable.btn_record, imageOf(screen.findViewById(R.id.btn_record)))
        assertTrue(wavs(screen).isEmpty())
    }
}
