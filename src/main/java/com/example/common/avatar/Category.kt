/*
 * Pairs a category id with its items; only isFilterAvailable is mutable, defaulting to false.
 */
package com.example.common.avatar

import com.example.common.AvatarCategoryEnum

data class Category(
    val id: AvatarCategoryEnum,
    val items: List<Item>,
    var isFilterAvailable: Boolean = false
)
