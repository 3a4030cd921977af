/*
 * Value record of a player with a name, a boolean state and a drawable resource id.
 */
package com.pelvolix.title.league.gtlm.model

import androidx.annotation.DrawableRes

data class PlayerBean(
    val id: Int,
    val name: String,
    val state: Boolean,
    @DrawableRes val image: Int
)
