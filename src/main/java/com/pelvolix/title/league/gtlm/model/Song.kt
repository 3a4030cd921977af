/*
 * Value record with a song name, an image string, four option strings and an audio path, keyed by
 * an integer id.
 */
package com.pelvolix.title.league.gtlm.model

data class Song(
    val id : Int,
    val songName : String,
    val image:String,
    val option_a: String,
    val option_b: String,
    val option_c : String,
    val option_d : String,
    val audioPath: String,
)
