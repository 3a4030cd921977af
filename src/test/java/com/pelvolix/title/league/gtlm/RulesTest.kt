/*
 * Checks data rules of the quiz repositories and view models without any screen. One test gives
 * every repository a context whose raw resources read as a single entry holding only an id, and
 * expects initialize to throw with that repository's message prefix. Another sets each view model
 * to its last id and steps forward, checking whether it stays or wraps. The last walks every id
 * the quizzes reach and checks each entry is consistent, such as the right answer being one of the
 * options.
 */
package com.pelvolix.title.league.gtlm

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.pelvolix.title.league.gtlm.repository.Characterepository
import com.pelvolix.title.league.gtlm.repository.KnowledgeReposity
import com.pelvolix.title.league.gtlm.repository.MathRepository
import com.pelvolix.title.league.gtlm.repository.SongRepository
import com.pelvolix.title.league.gtlm.repository.VerseRepository
import com.pelvolix.title.league.gtlm.viewmodel.CharacterViewModel
import com.pelvolix.title.league.gtlm.viewmodel.KnowledgeViewModel
import com.pelvolix.title.league.gtlm.viewmodel.SongViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** The app's context, but every raw resource reads as an entry that lacks its fields. */
    private val broken = object : ContextWrapper(app) {
        // Built on the app's own assets, metrics and configuration, so openRawResource is the only
        // difference from the real resources.
        private val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // Each call returns a new stream, so a repository reads the same entry however many
            // times it opens a file.
            override fun openRawResource(id: Int): InputStream = "[{\"id\": 1}]".byteInputStream()
        }

        override fun getResources(): Resources = res
    }

    @Test
    fun repositoriesRefuseBrokenData() {
        // Each pair couples a repository load with the prefix its failure message must start with;
        // suspend lambdas let one loop run them all.
        for ((load, message) in listOf<Pair<suspend () -> Unit, String>>(
            suspend { SongRepository(broken).initialize() } to "加载歌曲与海报相关数据失败",
            suspend { Characterepository(broken).initialize() } to "加载汉字数据失败",
            suspend { KnowledgeReposity(broken).initialize() } to "加载n脑筋急转弯相关数据失败",
            suspend { MathRepository(broken).initialize() } to "加载算式数据失败",
            suspend { VerseRepository(broken).initialize() } to "加载动物相关数据失败"
        )) {
            // runBlocking rethrows the load's exception so assertThrows sees it; any Exception
            // subtype passes.
            val error = assertThrows(Exception::class.java) { runBlocking { load() } }
            // The real message is passed as the assertion text so a failure shows it; startsWith
            // allows details after the prefix.
            assertTrue(error.message, error.message!!.startsWith(message))
        }
    }

    @Test
    fun anIdWithNoEntryKeepsTheCurrentItemAndTheQuizzesWrap() {
        // Song ids end at 94: with no entry at 95, nextSong keeps song 94 instead of wrapping.
        val songs = SongViewModel(SongRepository(app).also { runBlocking { it.initialize() } })
        songs.setCurrentSong(94)
        assertNull(songs.songRepository.getSongById(95))
        songs.nextSong()
        assertEquals(94, songs.currentSong.value!!.id)

        val characters = CharacterViewModel(Characterepository(app).also { runBlocking { it.initialize() } })
        // Character ids end at 56, and the next step wraps to 1.
        characters.setCurrentCharacter(56)
        characters.nextCharacter()
        assertEquals(1, characters.currentCharacter.value!!.id)

        val teasers = KnowledgeViewModel(KnowledgeReposity(app).also { runBlocking { it.initialize() } })
        // Teasers end at 188 and wrap to 1, not to 0, although the repository also holds an entry
        // 0.
        teasers.setCurrentKnowledge(188)
        teasers.nextKnowledge()
        assertEquals(1, teasers.currentKnowledge.value!!.id)
        // An id with no entry leaves the current teaser, 1 after the wrap above, in place.
        teasers.setCurrentKnowledge(189)
        assertEquals(1, teasers.currentKnowledge.value!!.id)
    }

    @Test
    fun everyIdTheQuizzesReachHasUsableData() {
        val songs = SongRepository(app).also { runBlocking { it.initialize() } }
        for (id in 1..94) {
            val song = songs.getSongById(id)!!
            // getIdentifier gives 0 when no drawable has that name, so each song's image must name
            // a real drawable.
            assertNotEquals(0, app.resources.getIdentifier(song.image, "drawable", app.packageName))
            assertTrue(song.songName in listOf(song.option_a, song.option_b, song.option_c, song.option_d))
        }
        val characters = Characterepository(app).also { runBlocking { it.initialize() } }
        for (id in 1..56) characters.getCharacterById(id)!!.let { assertNotEquals(it.characters1, it.characters2) }
        val teasers = KnowledgeReposity(app).also { runBlocking { it.initialize() } }
        // Teaser ids start at 0, unlike the other repositories, which are read from 1.
        for (id in 0..188) teasers.getKnowledgeById(id)!!.let {
            assertTrue(it.rightAnswer in listOf(it.option_a, it.option_b, it.option_c, it.option_d))
        }
        val sums = MathRepository(app).also { runBlocking { it.initialize() } }
        for (id in 1..693) sums.getMathById(id)!!.let {
            // Any operator other than "+" is treated as subtraction; e.g. num1 "7", num2 "3" and
            // "-" must give results "4".
            val result = if (it.operator == "+") it.num1.toInt() + it.num2.toInt() else it.num1.toInt() - it.num2.toInt()
            assertEquals(result.toString(), it.results)
        }
        val verses = VerseRepository(app).also { runBlocking { it.initialize() } }
        for (id in 1..48) assertTrue(verses.getVerseById(id)!!.explanation.isNotBlank())
    }
}
