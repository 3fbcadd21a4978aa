/*
 * Pairs a nullable type with a view; equality compares both values.
 */
package com.example.common.avatar

data class Position(
    val type: String?,
    val view: String?
)
