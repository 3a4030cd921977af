package com.pelvolix.title.league.gtlm.repository

import android.content.Context
import com.pelvolix.title.league.gtlm.model.Knowledge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Loads every question from a raw JSON resource once and then answers lookups by id from memory.
 */
class KnowledgeReposity(private val context: Context) {

    companion object {
        private const val JSON_FILE_NAME = "naojinjizhuanwan"
    }

    private var allAnimals: List<Knowledge> = emptyList()

    private val memoryCache = mutableMapOf<Int, Knowledge>()

    /**
     * If initialize runs twice at the same time, both calls can load the file, because the empty
     * check is not locked.
     */
    suspend fun initialize(): Unit = withContext(Dispatchers.IO) {
        if (allAnimals.isEmpty()) {
            allAnimals = loadAnimalFromJson()
        }
        // This value is discarded because the return type is Unit.
        allAnimals
    }

    fun getAnimalById(id: Int): Knowledge? {
        return memoryCache[id] ?: allAnimals.find { it.id == id }
    }

    private suspend fun loadAnimalFromJson(): List<Knowledge> = withContext(Dispatchers.IO) {
        try {
            val jsonString = context.resources.openRawResource(
                context.resources.getIdentifier(JSON_FILE_NAME, "raw", context.packageName)
            ).bufferedReader().use { it.readText() }

            val jsonArray = JSONArray(jsonString)
            val mutableList = mutableListOf<Knowledge>()

            for (i in 0 until jsonArray.length()) {
                val animalObject = jsonArray.getJSONObject(i)
                val animal = Knowledge(
                    id = animalObject.getInt("id"),
                    question = animalObject.getString("question"),
                    rightAnswer = animalObject.getString("rightAnswer"),
                    option_a = animalObject.getString("option_a"),
                    option_b = animalObject.getString("option_b"),
                    option_c = animalObject.getString("option_c"),
                    option_d = animalObject.getString("option_d"),
                )
                mutableList.add(animal)
                // The cache fills while parsing, so if a later entry fails, the entries before it
                // stay cached even though the list stays empty.
                memoryCache[animal.id] = animal
            }
            // The sort gives the list ascending id order, so when ids repeat, find returns the
            // first of them in the file.
            mutableList.sortedBy { it.id }
        } catch (e: Exception) {
            throw Exception("加载n脑筋急转弯相关数据失败: ${e.message}")
        }
    }
}
