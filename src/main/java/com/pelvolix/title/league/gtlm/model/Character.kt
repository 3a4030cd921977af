/*
 * Holds two strings and an integer id; as a plain class, equality compares identity.
 */
package com.pelvolix.title.league.gtlm.model

class Character(
    val characters1: String,
    val characters2: String,
    val id: Int
)
