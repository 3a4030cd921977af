/*
 * Loads arithmetic equations from a raw JSON resource named by JSON_FILE_NAME and serves them by
 * id. initialize must finish first: it parses on the IO dispatcher and fills both the id-keyed
 * memoryCache and the id-sorted allmath list, which getMathById reads in that order. getSeven
 * builds on getMathById to collect a run of consecutive ids. Before initialize, lookups return
 * null and getSeven returns an empty list.
 */
package com.pelvolix.title.league.gtlm.repository

import android.content.Context
import com.pelvolix.title.league.gtlm.model.MathEqual
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.InputStream

class MathRepository(private val context: Context) {

    companion object {
        private const val JSON_FILE_NAME = "math"
    }

    /**
     * Filled while parsing; when two entries share an id, the later one wins.
     */
    private val memoryCache: MutableMap<Int, MathEqual> = mutableMapOf()

    private var allmath: List<MathEqual> = listOf()

    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            // Only parses while the list is empty, so an empty JSON array means each call parses
            // again.
            if (allmath.isEmpty()) {
                allmath = loadMathFromJson()
            }
        }
    }


    fun getMathById(number: Int?): MathEqual? {
        // A null number yields null: the cache step is skipped and the find predicate rejects
        // every item.
        return number?.let { memoryCache[it] } ?: allmath.find { number != null && it.id == number }
    }

    private suspend fun loadMathFromJson(): List<MathEqual> =
        withContext(Dispatchers.IO) {
            try {
                // getIdentifier returns 0 when no raw resource has that name, and openRawResource
                // then throws into the catch below.
                val inputStream: InputStream = context.resources.openRawResource(
                    context.resources.getIdentifier(JSON_FILE_NAME, "raw", context.packageName)
                )
                val jsonString = inputStream.bufferedReader().use { it.readText() }
                val jsonArray = JSONArray(jsonString)


                val list = mutableListOf<MathEqual>()

                (0 until jsonArray.length()).forEach { i ->
                    val jsonObject = jsonArray.getJSONObject(i)

                    // A missing key makes getString or getInt throw, which aborts the whole load
                    // rather than skipping the entry.
                    val num1 = jsonObject.getString("num1")
                    val operator = jsonObject.getString("operator")
                    val num2 = jsonObject.getString("num2")
                    val results = jsonObject.getString("results")
                    val id = jsonObject.getInt("id")

                    val mathEqual = MathEqual(
                        num1 = num1,
                        operator = operator,
                        num2 = num2,
                        results = results,
                        id = id
                    )
                    list.add(mathEqual)
                    memoryCache[mathEqual.id] = mathEqual
                }
                // Returns a new list ordered by id, so the order of the JSON array does not
                // matter.
                list.sortedBy { it.id }
            } catch (e: Exception) {
                // Any lookup, read or JSON failure reaches the caller of initialize as a plain
                // Exception with the original message appended.
                throw Exception("加载算式数据失败" + ":${e.message}")
            }
        }

    /**
     * 从id起返回连续7个id对应的算式（不存在的跳过）
     */
    fun getSeven(number: Int): MutableList<MathEqual> {
        val mathEquals = mutableListOf<MathEqual>()
        (number..(number + 6)).forEach {
            // Example: number 10 checks ids 10 through 16; if 12 and 15 are absent, five equations
            // come back in id order.
            val mathEqual = getMathById(it)
            if (mathEqual != null) {
                mathEquals.add(mathEqual)
            }
        }
        return mathEquals
    }


}
