/*
 * Loads character records from a raw JSON resource once, then serves lookups by id; initialize
 * must finish before getCharacterById can return anything, since both the sorted list and the id
 * map start empty.
 */
package com.pelvolix.title.league.gtlm.repository

import android.content.Context
import com.pelvolix.title.league.gtlm.model.Character
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class Characterepository(private val context: Context) {

    companion object {
        private const val JSON_FILE_NAME = "hanzi"
    }

    private var allCharacter: List<Character> = emptyList()
    private val memoryCache = mutableMapOf<Int, Character>()

    /**
     * Loads only while the list is empty, so an empty JSON array is read again on every call.
     */
    suspend fun initialize() = withContext(Dispatchers.IO) {
        if (allCharacter.isEmpty()) {
            allCharacter = loadallCharacterFromJson()
        }
    }


    fun getCharacterById(number: Int?): Character? {
        // A null or unknown id misses both the map and the list and gives null; with duplicate ids
        // the map holds the last entry read.
        return memoryCache[number] ?: allCharacter.find { it.id == number }
    }

    private suspend fun loadallCharacterFromJson(): List<Character> = withContext(Dispatchers.IO) {
        try {
            val jsonString = context.resources.openRawResource(context.resources.getIdentifier(JSON_FILE_NAME, "raw", context.packageName))
                .bufferedReader()
                .use { it.readText() }

            val jsonArray = JSONArray(jsonString)
            val mutableList = mutableListOf<Character>()

            for (i in 0 until jsonArray.length()) {
                val characterObject = jsonArray.getJSONObject(i)

                val character = Character(
                    characterObject.getString("characters1"),
                    characterObject.getString("characters2"),
                    characterObject.getInt("id")
                )

                mutableList.add(character)
                // 放入内存缓存
                memoryCache[character.id] = character
            }
            mutableList.sortedBy { it.id }
        } catch (e: Exception) {
            // Any read, lookup or parse failure, including a missing resource, surfaces as a plain
            // Exception carrying the original message.
            throw Exception("加载汉字数据失败:" + e.message)
        }
    }
}
