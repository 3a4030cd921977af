/*
 * Reads quiz entries, each a question, a right answer and four options, from a raw JSON resource
 * and keeps them in memory for lookup by id. The sorted list and the id map are filled together in
 * one pass, and getKnowledgeById finds entries only after initialize has completed.
 */
package com.pelvolix.title.league.gtlm.repository

import android.content.Context
import com.pelvolix.title.league.gtlm.model.Knowledge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class KnowledgeReposity(private val context: Context) {

    companion object {
        private const val JSON_FILE_NAME = "naojinjizhuanwan"
    }

    private var allKnowledge: List<Knowledge> = emptyList()

    private val memoryCache = mutableMapOf<Int, Knowledge>()

    /**
     * Skips loading once the list is non-empty; a failed load throws before the list is assigned,
     * so a later call tries again.
     */
    suspend fun initialize(): Unit = withContext(Dispatchers.IO) {
        if (allKnowledge.isEmpty()) {
            allKnowledge = loadKnowledgeFromJson()
        }
    }

    fun getKnowledgeById(id: Int): Knowledge? {
        return memoryCache[id] ?: allKnowledge.find { it.id == id }
    }

    private suspend fun loadKnowledgeFromJson(): List<Knowledge> = withContext(Dispatchers.IO) {
        try {
            val jsonString = context.resources.openRawResource(
                context.resources.getIdentifier(JSON_FILE_NAME, "raw", context.packageName)
            ).bufferedReader().use { it.readText() }

            val jsonArray = JSONArray(jsonString)
            val mutableList = mutableListOf<Knowledge>()

            // getJSONObject and getString throw on a non-object element or a missing key, aborting
            // the whole load rather than skipping that entry.
            for (i in 0 until jsonArray.length()) {
                val knowledgeObject = jsonArray.getJSONObject(i)
                val knowledge = Knowledge(
                    id = knowledgeObject.getInt("id"),
                    question = knowledgeObject.getString("question"),
                    rightAnswer = knowledgeObject.getString("rightAnswer"),
                    option_a = knowledgeObject.getString("option_a"),
                    option_b = knowledgeObject.getString("option_b"),
                    option_c = knowledgeObject.getString("option_c"),
                    option_d = knowledgeObject.getString("option_d"),
                )
                mutableList.add(knowledge)
                memoryCache[knowledge.id] = knowledge
            }
            // sortedBy is stable, so entries sharing an id keep their file order.
            mutableList.sortedBy { it.id }
        } catch (e: Exception) {
            throw Exception("加载n脑筋急转弯相关数据失败: ${e.message}")
        }
    }
}
