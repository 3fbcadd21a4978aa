/*
 * Immutable x and y Doubles; equality compares both values.
 */
package com.example.common.avatar

data class FemaleScale(
    val x: Double,
    val y: Double
)
