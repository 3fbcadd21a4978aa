/*
 * Immutable x and y Doubles; equality compares both values.
 */
package com.example.common.avatar

data class LashesScale(
    val x: Double,
    val y: Double
)
