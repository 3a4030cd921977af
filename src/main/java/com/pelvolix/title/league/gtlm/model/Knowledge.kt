/*
 * Holds a question, its right answer and four option strings; as a plain class, equality compares
 * identity.
 */
package com.pelvolix.title.league.gtlm.model

class Knowledge (
    val id: Int,
    val question: String,
    val rightAnswer: String,
    val option_a: String,
    val option_b: String,
    val option_c: String,
    val option_d: String,
)
