/*
 * Robolectric tests of PlayerActivity against MediaStoreFake, a content provider registered before
 * each test under the MediaStore authority so the music query reads three fixed songs. The first
 * test starts without the audio permission. The second covers tapping a song, play, previous and
 * next, the mode button and what survives a new launch. The third leaves the screen and returns,
 * with a real WAV file behind the first song. The fragment's ExoPlayer is read by reflection, so
 * the tests check what is actually playing, not just the views.
 */
package com.pelvolix.title.league.gtlm

import android.Manifest
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.title.league.gtlm.manager.SPFWhite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PlayerTest {
    @Before
    fun music() {
        // Registering under MediaStore.AUTHORITY makes queries on the audio URIs reach the fake.
        Robolectric.buildContentProvider(MediaStoreFake::class.java).create(MediaStore.AUTHORITY)
    }

    private fun PlayerActivity.list() = findViewById<RecyclerView>(R.id.rv_music)
    private fun PlayerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun PlayerActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun PlayerActivity.image(id: Int) = imageOf(findViewById<ImageView>(id))

    private fun PlayerActivity.exoPlayer(): ExoPlayer {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // Reads the private field named player, so renaming that field in WhitePlayerFragment
        // breaks these tests.
        return WhitePlayerFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(fragment) as ExoPlayer
    }

    @Test
    fun withoutThePermissionAllMusicAsksForItAndTheSongsShowOnceGranted() {
        val controller = Robolectric.buildActivity(PlayerActivity::class.java).setup()
        val screen = controller.get()
        val all = screen.findViewById<View>(R.id.tv_all_music)
        assertEquals(View.VISIBLE, all.visibility)
        all.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_music_permissions).visibility)
        val request = shadowOf(screen).lastRequestedPermission
        // The request must be for READ_MEDIA_AUDIO, the permission the fragment checks.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // the permission dialog closes and the screen resumes
        controller.pause().resume()
        // The songs appear after the resume alone, without tapping all music again.
        waitUntil { screen.list().adapter?.itemCount == 3 }
        val rows = screen.list().items()
        assertEquals(listOf("小星星", "两只老虎", "小燕子"), rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals("童声合唱", rows[0].findViewById<TextView>(R.id.tv_author).text.toString())
    }

    @Test
    fun aTappedSongPlaysTheControlsStepAndTheSettingsAreKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val screen = launch<PlayerActivity>()
        waitUntil { screen.list().adapter?.itemCount == 3 }
        screen.list().items()[0].performClick()
        assertEquals("小星星", screen.text(R.id.tv_music_path))
        // The total is shown as minutes:seconds, so 03:05 is 185 seconds.
        assertEquals("03:05", screen.text(R.id.tv_music_total))
        val song = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 11)
        // Row 0 plays the item with id 11, which matches the URI MusicLoader builds from the row
        // id.
        assertEquals(song, screen.exoPlayer().currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(screen.exoPlayer().playWhenReady)
        // Starting a song counts one play in SPFWhite.
        assertEquals(1, SPFWhite.songPlayNum)

        screen.click(R.id.iv_play)
        assertEquals(R.mipmap.icon_player_play, screen.image(R.id.iv_play))
        screen.click(R.id.iv_play)
        assertEquals(R.mipmap.icon_player_pause, screen.image(R.id.iv_play))
        assertFalse(screen.exoPlayer().playWhenReady)

        // Previous from the first of three songs wraps to the last, and next from the last wraps
        // back: index 0 goes to 2, then to 0, then to 1.
        screen.click(R.id.iv_pre)
        assertEquals("小燕子", screen.text(R.id.tv_music_path))
        screen.click(R.id.iv_next)
        assertEquals("小星星", screen.text(R.id.tv_music_path))
        screen.click(R.id.iv_next)
        assertEquals("两只老虎", screen.text(R.id.tv_music_path))

        // Starting from the default 0, each tap advances the mode and its icon in the order 1, 2,
        // 0, 1. Each value is saved at once.
        for ((type, icon) in listOf(1 to R.mipmap.icon_player_all, 2 to R.mipmap.icon_player_sj, 0 to R.mipmap.icon_player_one, 1 to R.mipmap.icon_player_all)) {
            screen.click(R.id.tv_music_type)
            assertEquals(type, SPFWhite.musicType)
            assertEquals(icon, screen.image(R.id.tv_music_type))
        }

        screen.click(R.id.tv_list_music)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_music_list).visibility)
        screen.click(R.id.iv_close)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_music_list).visibility)

        val plays = SPFWhite.songPlayNum
        // A fresh screen restores the last song and the mode from SPFWhite without counting
        // another play.
        val again = launch<PlayerActivity>()
        waitUntil { again.list().adapter?.itemCount == 3 }
        assertEquals("两只老虎", again.text(R.id.tv_music_path))
        assertEquals(R.mipmap.icon_player_all, again.image(R.id.tv_music_type))
        assertEquals(plays, SPFWhite.songPlayNum)
    }

    @Test
    fun afterLeavingAndComingBackPlayPlaysTheShownSongAgain() {
        val song = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 11)
        // three seconds of 8 kHz, 16-bit mono silence as a WAV file
        val data = 48_000
        MediaStoreFake.file(song).writeBytes(ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16_000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data).array())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val controller = Robolectric.buildActivity(PlayerActivity::class.java).setup()
        val screen = controller.get()
        waitUntil { screen.list().adapter?.itemCount == 3 }
        screen.list().items()[0].performClick()
        // the player's own thread runs on the host's clock, so time moves on while waiting
        waitUntil { idleFor(10); screen.exoPlayer().isPlaying }

        // A full trip through onStop. Afterwards the player is expected to be idle, yet the shown
        // song and its URI must still be what play resumes.
        controller.pause().stop().start().resume()
        idle()
        assertEquals(Player.STATE_IDLE, screen.exoPlayer().playbackState)
        screen.click(R.id.iv_play)
        // Play must prepare the player again and reach READY and playing, not just flip
        // playWhenReady.
        waitUntil { idleFor(10); screen.exoPlayer().playbackState == Player.STATE_READY && screen.exoPlayer().isPlaying }
        assertEquals(song, screen.exoPlayer().currentMediaItem!!.localConfiguration!!.uri)
        assertEquals("小星星", screen.text(R.id.tv_music_path))
    }
}
