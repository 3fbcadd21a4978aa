/*
 * Immutable data class pairing an avatar category with a thumbnail name and a default color
 * integer, with equality based on all three values.
 */
package com.example.common

data class AutoScrollItemData(val categoryEnum: AvatarCategoryEnum, val thumbName: String, val defaultColor: Int)
