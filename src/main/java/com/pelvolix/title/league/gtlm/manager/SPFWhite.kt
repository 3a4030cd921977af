/*
 * Stores three player settings as ints in the spf_white preferences, each defaulting to 0 when
 * unset.
 */
package com.pelvolix.title.league.gtlm.manager

import android.content.Context
import android.content.SharedPreferences
import com.pelvolix.title.league.gtlm.App

/**
 * The player's settings, kept in SharedPreferences across launches.
 */
object SPFWhite {
    /**
     * Names the one preference file that all three properties share.
     */
    private const val PREFS_NAME = "spf_white"
    private const val SONG_PLAY_NUM = "songPlayNum"
    private const val SONG_INDEX = "songIndex"
    private const val MUSIC_TYPE = "musicType"

    /**
     * Fetched from App.context() on every access, so nothing is cached here. Writes use apply,
     * which saves in the background.
     */
    private val prefs: SharedPreferences
        get() = App.context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // 播放次数
    var songPlayNum: Int
        get() = prefs.getInt(SONG_PLAY_NUM, 0)
        set(value) = prefs.edit().putInt(SONG_PLAY_NUM, value).apply()

    // 当前歌曲索引
    var songIndex: Int
        get() = prefs.getInt(SONG_INDEX, 0)
        set(value) = prefs.edit().putInt(SONG_INDEX, value).apply()

    // 播放模式：0 单曲循环，1 列表循环，2 随机
    var musicType: Int
        get() = prefs.getInt(MUSIC_TYPE, 0)
        set(value) = prefs.edit().putInt(MUSIC_TYPE, value).apply()
}
