/*
 * Parses a raw JSON resource into Song entries and answers lookups by id. Each entry carries a
 * name, an image, four options and an audio path. initialize must finish before getSongById is
 * useful: it parses on the IO dispatcher and stores both the id-sorted list and the id map. Until
 * then, every lookup returns null.
 */
package com.pelvolix.title.league.gtlm.repository

import android.content.Context
import com.pelvolix.title.league.gtlm.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.InputStream

/**
 * 歌曲数据仓库（负责数据加载与缓存）
 */
class SongRepository(private val context: Context) {
    companion object {
        private const val JSON_FILE_NAME = "haibao"
    }


    // 用于存储所有歌曲数据（内存缓存）
    private var allSongs: List<Song> = listOf()

    // 按id索引的歌曲（内存缓存）
    private val memoryCache: MutableMap<Int, Song> = mutableMapOf()

    /**
     * 初始化数据（从JSON加载歌曲数据并缓存）
     */
    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            // Only parses while the list is empty, so an empty JSON array means each call parses
            // again.
            if (allSongs.isEmpty()) {
                allSongs = loadSongsFromJson()
            }
        }
    }

    /**
     * 根据id获取歌曲
     */
    fun getSongById(id: Int): Song? {
        // 先从内存缓存获取，没有则从全部歌曲列表中查找
        return memoryCache[id] ?: allSongs.find { it.id == id }
    }

    /**
     * 从JSON加载歌曲数据
     */
    private suspend fun loadSongsFromJson(): List<Song> =
        withContext(Dispatchers.IO) {
            try {
                // The resource is found by name at runtime. An unknown name gives identifier 0,
                // and openRawResource then throws into the catch.
                val inputStream: InputStream = context.resources.openRawResource(
                    context.resources.getIdentifier(JSON_FILE_NAME, "raw", context.packageName)
                )
                // use closes the reader and the underlying stream even when reading fails.
                val jsonString = inputStream.bufferedReader().use { it.readText() }
                val jsonArray = JSONArray(jsonString)

                val list = mutableListOf<Song>()

                // Every element must be an object with all eight keys. getInt or getString throws
                // on a missing key, which aborts the whole load instead of skipping one song.
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val id = jsonObject.getInt("id")
                    val songName = jsonObject.getString("songName")
                    val image = jsonObject.getString("image")
                    val optionA = jsonObject.getString("option_a")
                    val optionB = jsonObject.getString("option_b")
                    val optionC = jsonObject.getString("option_c")
                    val optionD = jsonObject.getString("option_d")
                    val audioPath = jsonObject.getString("audioPath")

                    val song = Song(
                        id = id,
                        songName = songName,
                        image = image,
                        option_a = optionA,
                        option_b = optionB,
                        option_c = optionC,
                        option_d = optionD,
                        audioPath = audioPath
                    )
                    list.add(song)
                    // On duplicate ids the list keeps both entries but the map keeps only the
                    // last, so getSongById returns the later one.
                    memoryCache[song.id] = song
                }
                // This sorted copy becomes allSongs; the map is already complete at this point.
                list.sortedBy { it.id }
            } catch (e: Exception) {
                // Wraps any failure in a plain Exception that carries the original message, so
                // callers of initialize see one exception type.
                throw Exception("加载歌曲与海报相关数据失败: ${e.message}")
            }
        }
}
