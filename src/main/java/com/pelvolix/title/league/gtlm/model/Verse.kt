/*
 * Value record pairing a name with its explanation text, keyed by an integer id.
 */
package com.pelvolix.title.league.gtlm.model

data class Verse(
    val name:String,
    val explanation : String,
    val id : Int
)
