/*
 * Drives the song, character-grid and brain-teaser quiz screens under Robolectric and checks how a
 * tap marks an answer, when an answer is counted and how each screen moves on. Each test launches
 * the activity and waits for the question, which loads off the main thread. It then loads the same
 * repository itself and finds which entry is on screen by matching the shown text, so the checks
 * work whichever item the screen picked first. Answer counts are read back through a fresh
 * ProgressManager built on the screen's context.
 */
package com.pelvolix.title.league.gtlm

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvolix.title.league.gtlm.repository.KnowledgeReposity
import com.pelvolix.title.league.gtlm.repository.SongRepository
import com.quavivan.listen.pass.absence.ntgm.manager.ProgressManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class QuizTest {
    /**
     * Option views A to D in that order, so index i of options() and shown() lines up with
     * option_a to option_d of an entry.
     */
    private val optionIds = listOf(R.id.itemA, R.id.itemB, R.id.itemC, R.id.itemD)

    private fun options(screen: android.app.Activity) = optionIds.map { screen.findViewById<TextView>(it) }

    /**
     * Drops the first six characters of each option's text, the label these tests expect before
     * the option itself, so the result compares directly with an entry's option fields.
     */
    private fun shown(options: List<TextView>) = options.map { it.text.drop(6).toString() }

    /**
     * A wrong option turns red, the right one green and is counted once, even when tapped twice;
     * half a second later the next question (checked by [movedOn]) shows with all options plain
     * again.
     */
    private fun answerWrongThenRight(screen: android.app.Activity, options: List<TextView>, answer: String, movedOn: () -> Unit) {
        // single fails the test if the answer matches no option or more than one, so a duplicated
        // option in the data shows up here.
        val right = options.single { it.text.drop(6).toString() == answer }
        // Any option other than the right view serves as the wrong tap.
        val wrong = options.first { it !== right }
        wrong.performClick()
        assertEquals(R.drawable.item_red, backgroundOf(wrong))
        // The second tap on the already answered option checks that it is not counted again: the
        // count below must stay at 1.
        right.performClick()
        right.performClick()
        assertEquals(R.drawable.item_green, backgroundOf(right))
        assertEquals(1, ProgressManager(screen).getTotalAnsweredCount())
        // Advances the main looper's clock by 500 ms so the screen's delayed move to the next
        // question runs; the green mark is read before this because the move resets it.
        idleFor(500)
        movedOn()
        options.forEach { assertEquals(R.drawable.item_white, backgroundOf(it)) }
    }

    @Test
    fun songQuizMarksAnswersCountsTheRightOneAndMovesOn() {
        val players = mutableListOf<MediaPlayer>()
        // Every player reports a 60 000 ms track that prepares with no delay, whatever data source
        // the screen gives it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Collects each player the screen creates, so the test can later check the latest one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val screen = launch<SongActivity>()
        val options = options(screen)
        waitUntil { options[0].text.isNotBlank() }
        // A second repository loaded from the same data lets the test look up entries by id.
        val songs = SongRepository(screen).also { runBlocking { it.initialize() } }
        // Finds the one song among ids 1 to 94 whose four options match the screen; !! fails if an
        // id in that range has no entry, and single fails if no song or several songs match.
        fun current() = (1..94).map { songs.getSongById(it)!! }
            .single { shown(options) == listOf(it.option_a, it.option_b, it.option_c, it.option_d) }
        val first = current()
        // The poster on card_inner must be the drawable named by the song's image field.
        assertEquals(screen.resources.getIdentifier(first.image, "drawable", screen.packageName), imageOf(screen.findViewById(R.id.card_inner)))

        // After the right answer the screen must show the next id, e.g. song 5 followed by song 6.
        answerWrongThenRight(screen, options, first.songName) { assertEquals(first.id + 1, current().id) }

        val player = players.last()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        // Back must finish the activity and stop the player that was started.
        screen.findViewById<View>(R.id.btnback).performClick()
        assertTrue(screen.isFinishing)
        assertFalse(player.isPlaying)
    }

    @Test
    fun characterGridMarksTheCellsAndMovesOnAfterTheRightOne() {
        val screen = launch<CharacterActivity>()
        val grid = screen.findViewById<RecyclerView>(R.id.answer)
        // The grid fills asynchronously; 35 cells means its data has arrived.
        waitUntil { grid.adapter?.itemCount == 35 }
        fun texts() = grid.items().map { it.findViewById<TextView>(R.id.character).text.toString() }
        // !! fails if the cell is not bound; items() lays the whole grid out so every position has
        // a holder.
        fun cell(position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView
        val first = texts()
        assertEquals(35, first.size)
        // 35 cells in 5 columns make 7 rows.
        assertEquals(5, (grid.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        // The right cell holds the only character that occurs once; e.g. in a, a, b, a, … the odd
        // index is 2, and single fails if no cell or several cells are unique.
        val odd = first.indices.single { i -> first.count { it == first[i] } == 1 }
        // The modulo wraps, so if the odd cell is the last one, 34, the wrong tap goes to cell 0.
        val wrong = (odd + 1) % 35

        cell(wrong).performClick()
        assertEquals("选错啦，再继续努力吧", ShadowToast.getTextOfLatestToast())
        // Lays the grid out again so the cell shows its new background before it is read.
        grid.items()
        assertEquals(R.drawable.dashed_squre_red, imageOf(cell(wrong).findViewById(R.id.bg)))
        cell(odd).performClick()
        grid.items()
        assertEquals(R.drawable.dashed_squre_green, imageOf(cell(odd).findViewById(R.id.bg)))
        idleFor(500)
        assertEquals(1, ProgressManager(screen).getTotalAnsweredCount())
        val second = texts()
        assertNotEquals(first.toSet(), second.toSet())

        screen.findViewById<View>(R.id.next).performClick()
        assertNotEquals(second.toSet(), texts().toSet())
        assertEquals(1, ProgressManager(screen).getTotalAnsweredCount())
    }

    @Test
    fun brainTeaserMarksAnswersCountsTheRightOneAndMovesOn() {
        val screen = launch<KnowledgeActivity>()
        val question = screen.findViewById<TextView>(R.id.question)
        val options = options(screen)
        waitUntil { question.text.isNotBlank() }
        val teasers = KnowledgeReposity(screen).also { runBlocking { it.initialize() } }
        fun current() = (0..188).map { teasers.getKnowledgeById(it)!! }.single { it.question == question.text.toString() }
        val first = current()
        assertEquals(listOf(first.option_a, first.option_b, first.option_c, first.option_d), shown(options))

        answerWrongThenRight(screen, options, first.rightAnswer) { assertEquals(first.id + 1, current().id) }

        // Next skips one more teaser without counting it: the id moves one further and the count
        // stays at 1.
        screen.findViewById<View>(R.id.next).performClick()
        assertEquals(first.id + 2, current().id)
        assertEquals(1, ProgressManager(screen).getTotalAnsweredCount())
    }
}
