/*
 * Holds an x and a y Double; copy changes either one.
 */
package com.example.common.avatar

data class HeadTranslation(
    val x: Double,
    val y: Double
)
