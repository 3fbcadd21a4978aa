/*
 * Immutable root model holding a canvas aspect, a category list, and scale and translation objects
 * for head, female and male.
 */
package com.example.common.avatar

data class AnimeFromJSON(
    val canvasAspect: Double,
    val categories: List<Category>,
    val femaleScale: FemaleScale,
    val femaleTranslation: FemaleTranslation,
    val headScale: HeadScale,
    val headTranslation: HeadTranslation,
    val maleScale: MaleScale,
    val maleTranslation: MaleTranslation
)
