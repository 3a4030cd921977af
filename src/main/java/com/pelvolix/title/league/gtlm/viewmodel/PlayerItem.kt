package com.pelvolix.title.league.gtlm.viewmodel

/**
 * 单个音乐项。
 * @param uri 音频 URI 字符串
 * @param name 显示名称
 */
data class PlayerItem(val uri: String, val name: String)
