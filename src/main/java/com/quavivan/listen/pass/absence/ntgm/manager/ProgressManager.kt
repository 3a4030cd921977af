package com.quavivan.listen.pass.absence.ntgm.manager

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 进度管理器，负责管理应用的用户进度信息
 * 包括用户头像、用户名、关卡进度等
 *
 * 功能：
 * - 保存和读取用户头像
 * - 保存和读取用户名
 * - 保存和读取关卡进度
 * - 使用单例模式确保全局唯一实例
 *
 * @property context 应用上下文，用于访问 SharedPreferences
 */
class ProgressManager(context: Context){
    
    private val sharedPref: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME, 
        Context.MODE_PRIVATE
    )
    
    /**
     * 保存用户头像索引
     *
     * @param index 头像的索引值
     */
    fun saveAvatarIndex(index: Int) {
        sharedPref.edit().putInt(AVATAR_INDEX, index).apply()
    }
    
    /**
     * 保存用户名称
     *
     * @param name 新名称
     */
    fun saveUserName(name: String) {
        sharedPref.edit().putString(USER_NAME, name).apply()
    }
    
    /**
     * 获取用户头像索引
     *
     * @return 头像索引，默认为 0
     */
    fun getAvatarIndex(): Int {
        return sharedPref.getInt(AVATAR_INDEX, DEFAULT_AVATAR_INDEX)
    }
    
    /**
     * 获取用户名称
     *
     * @return 用户名称，默认为 "题神来了"
     */
    fun getUserName(): String? {
        return sharedPref.getString(USER_NAME, DEFAULT_USER_NAME)
    }
    
    /**
     * 保存当前大关卡进度
     *
     * @param index 大关卡索引
     */
    fun saveNewBigStage(index: Int) {
        sharedPref.edit().putInt(NEW_BIG_STAGE, index).apply()
    }

    /**
     * 保存当前小关卡进度
     *
     * @param stage_index 小关卡索引
     */
    fun saveNewSmallStage(stage_index: Int) {
        sharedPref.edit().putInt(NEW_SMALL_STAGE, stage_index).apply()
    }

    /**
     * 获取当前大关卡进度
     *
     * @return 大关卡索引，默认为 1
     */
    fun getNewBigStage(): Int {
        // Stage progress defaults to 1, so indexes here start from 1, while the avatar index
        // defaults to 0.
        return sharedPref.getInt(NEW_BIG_STAGE, 1)
    }

    /**
     * 获取当前小关卡进度
     *
     * @return 小关卡索引，默认为 1
     */
    fun getNewSmallStage(): Int {
        return sharedPref.getInt(NEW_SMALL_STAGE, 1)
    }
    
    /**
     * 保存隐私协议同意状态
     *
     * @param context 应用上下文
     * @param agreed 是否同意隐私协议
     */
    fun savePrivacyAgreed(context: Context, agreed: Boolean) {
        // The privacy flag lives in its own preferences file, named by the same key, rather than
        // in AppPreferences.
        context.getSharedPreferences(PRIVACY_AGREED, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(PRIVACY_AGREED, agreed)
            .apply()
    }

    /**
     * 获取隐私协议同意状态
     *
     * @param context 应用上下文
     * @return 是否同意隐私协议
     */
    fun isPrivacyAgreed(context: Context): Boolean {
        return context.getSharedPreferences(PRIVACY_AGREED, Context.MODE_PRIVATE)
            .getBoolean(PRIVACY_AGREED, false)
    }
    /**
     * 记录回答数量和答题日期
     */
    fun recordAnswer() {
        // The read and the increment are not atomic, so two concurrent calls can both read the
        // same total and one answer is lost.
        val currentTotal = sharedPref.getInt(KEY_TOTAL_ANSWERS, 0)
        // Dates are stored as yyyy-MM-dd strings. getAnswerDays parses them back with the same
        // pattern, so the two formats must stay in step.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        // 更新总回答数
        sharedPref.edit().putInt(KEY_TOTAL_ANSWERS, currentTotal + 1).apply()

        // 记录首次和最后回答日期
        if (currentTotal == 0) {
            sharedPref.edit().putString(KEY_FIRST_ANSWER_DATE, today).apply()
        }
        sharedPref.edit().putString(KEY_LAST_ANSWER_DATE, today).apply()
    }

    /**
     * 获取已答题数量
     * @return 总回答题目数量
     */
    fun getTotalAnsweredCount(): Int {
        return sharedPref.getInt(KEY_TOTAL_ANSWERS, 0)
    }

    /**
     * 获取答题天数
     * @return 答题持续天数
     */
    fun getAnswerDays(): Int {
        val firstDate = sharedPref.getString(KEY_FIRST_ANSWER_DATE, "") ?: ""
        val lastDate = sharedPref.getString(KEY_LAST_ANSWER_DATE, "") ?: ""

        // Before any answer is recorded, both dates are missing, so this returns 0.
        if (firstDate.isEmpty() || lastDate.isEmpty()) {
            return 0
        }

        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Read as UTC dates, so each day is 24 hours long and no clock change shortens the gap.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val first = sdf.parse(firstDate)
            val last = sdf.parse(lastDate)

            if (first != null && last != null) {
                val diff = last.time - first.time
                val days = diff / (1000 * 60 * 60 * 24)
                // Both dates are inclusive, so answers on the same day count as 1 day. For
                // example, a first answer on 2 and a last on 4 gives 2 + 1 = 3 days.
                if (days == 0L) 1 else (days + 1).toInt()
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
    companion object {
        private const val PREFS_NAME = "AppPreferences"
        private const val AVATAR_INDEX = "avatorIndex"
        private const val USER_NAME = "userName"
        private const val NEW_BIG_STAGE = "newBigStage"
        private const val NEW_SMALL_STAGE = "newSmallStage"
        private const val DEFAULT_AVATAR_INDEX = 0
        private const val DEFAULT_USER_NAME = "题神来了"
        private const val PRIVACY_AGREED = "privacyAgreed"

        private const val KEY_TOTAL_ANSWERS = "total_answers"
        private const val KEY_FIRST_ANSWER_DATE = "first_answer_date"
        private const val KEY_LAST_ANSWER_DATE = "last_answer_date"

        @Volatile
        private var instance: ProgressManager? = null
        
        /**
         * 获取 ProgressManager 单例实例
         *
         * 功能：
         * - 确保全局只有一个实例
         * - 线程安全的单例获取
         *
         * @param context 应用上下文
         * @return ProgressManager 实例
         */
        fun getInstance(context: Context): ProgressManager {
            // This is double-checked locking on the @Volatile field. Only the application context
            // is kept, so no Activity outlives the singleton.
            return instance ?: synchronized(this) {
                instance ?: ProgressManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
