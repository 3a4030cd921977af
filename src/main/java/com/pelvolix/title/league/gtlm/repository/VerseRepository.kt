/*
 * Loads verse records once from a raw JSON resource and serves lookups by id. initialize must run
 * before getVerseById. Loading fills both an id-sorted list and an id-keyed map, and lookups check
 * the map before scanning the list.
 */
package com.pelvolix.title.league.gtlm.repository

import android.content.Context
import com.pelvolix.title.league.gtlm.model.Verse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class VerseRepository(private val context: Context) {
    /**
     * Sorted by id after loading. initialize loads only while this list is empty, so an empty JSON
     * array makes every call read the file again.
     */
    private var allVerses: List<Verse> = emptyList()
    /**
     * Filled as a side effect of parsing, keyed by id; a repeated id keeps the last entry.
     */
    private val memoryCache = mutableMapOf<Int, Verse>()

    companion object {
        private const val JSON_FILE_NAME = "verse"
    }

    // 初始化时加载所有数据
    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            if (allVerses.isEmpty()) {
                allVerses = loadVersesFromJson()
            }
        }
    }

    // 从JSON文件加载所有题词数据
    private suspend fun loadVersesFromJson(): List<Verse> {
        return withContext(Dispatchers.IO) {
            try {
                // getIdentifier returns 0 when no raw resource has this name, so openRawResource
                // throws and the catch below rethrows it.
                val inputStream = context.resources.openRawResource(
                    context.resources.getIdentifier(JSON_FILE_NAME, "raw", context.packageName)
                )
                val json = inputStream.bufferedReader().use { it.readText() }
                val jsonArray = JSONArray(json)
                val versesList = mutableListOf<Verse>()

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val verse = Verse(
                        id = jsonObject.getInt("id"),
                        name = jsonObject.getString("name"),
                        explanation = jsonObject.getString("explanation")
                    )
                    versesList.add(verse)

                    // 同时缓存到内存中
                    memoryCache[verse.id] = verse
                }

                versesList.sortedBy { it.id }
            } catch (e: Exception) {
                throw Exception("加载动物相关数据失败: ${e.message}")
            }
        }
    }

    // 根据id获取题词（优先从内存缓存获取）
    fun getVerseById(id: Int): Verse? {
        return memoryCache[id] ?: allVerses.find { it.id == id }
    }
}
