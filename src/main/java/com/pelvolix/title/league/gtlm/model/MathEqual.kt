/*
 * Value record that keeps both operands, the operator and the result as strings, with an integer
 * id.
 */
package com.pelvolix.title.league.gtlm.model

data class MathEqual(
    val num1: String,
    val operator: String,
    val num2: String,
    val results: String,
    val id: Int
)
