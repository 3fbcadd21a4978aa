/*
 * Describes the state of one avatar item category: which item is selected, its colour settings,
 * and two item lists. The colour fields and the filter flag travel together with the lists, and
 * the owning code reads and updates them.
 */
package com.example.common

import com.example.common.avatar.Item

/**
 * Both lists are vals, so their contents can change but each instance keeps the same two list
 * objects.
 */
data class AvatarItemObject (

    //region Fields
    var selectedItemId: Int = 0,
    var isMandatory: Boolean = true,
    var hasColor: Boolean = false,
    var itemColor: Int = 0,
    var itemColorPosition: Int = -1,

    val itemListOriginal: MutableList<Item> = mutableListOf(),
    val itemListFiltered: MutableList<Item> = mutableListOf(),

    var avatarCategoryEnum: AvatarCategoryEnum = AvatarCategoryEnum.Outfits,
    var isFilterAvailable: Boolean = false,

    var isUnlockedFromRewardVideo: Boolean = false
    //endregion Fields

) { // AvatarItemObject

    //region Public Methods
    fun resetAvatar() {
        // Only the selection goes back to its default of 0; colour, lists and flags keep their
        // current values.
        selectedItemId = 0
    }
    //endregion Public Methods

} // AvatarItemObject
