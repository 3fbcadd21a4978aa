package com.example.common

import com.example.common.avatar.Item

/**
 * Contains all necessary data, components and logic to save and load avatars from the file system.
 *
 * @param outfitItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param skinsItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param hairItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param earsItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param emotionsItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param eyebrowsItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param hairAccessoriesItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param mouthsItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param wingsItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param eyesItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param accessoriesItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param backgroundsItem represents the actual selected item, the possible unlocked items from preview
 * or ads and the a color information.
 * @param thumbnailPath the designated path to the thumbnail image
 */
data class AvatarDataObject(
    var outfitItem: AvatarItemObject = AvatarItemObject(),
    var skinsItem: AvatarItemObject = AvatarItemObject(),
    var hairItem: AvatarItemObject = AvatarItemObject(),
    var earsItem: AvatarItemObject = AvatarItemObject(),
    var emotionsItem: AvatarItemObject = AvatarItemObject(),
    var eyebrowsItem: AvatarItemObject = AvatarItemObject(),
    var hairAccessoriesItem: AvatarItemObject = AvatarItemObject(),
    var mouthsItem: AvatarItemObject = AvatarItemObject(),
    var wingsItem: AvatarItemObject = AvatarItemObject(),
    var eyesItem: AvatarItemObject = AvatarItemObject(),
    var accessoriesItem: AvatarItemObject = AvatarItemObject(),
    var backgroundsItem: AvatarItemObject = AvatarItemObject(),
    var thumbnailPath: String = "",
) {

    /**
     * Function transfers all DTO stuff attributes from [newAvatarDataObject] to [this] data object.
     *
     * @param newAvatarDataObject
     */
    fun copyDTOStuff(newAvatarDataObject: AvatarDataObject) {
        // Each category is merged into the existing item objects rather than replaced, so this
        // object's filtered item lists stay as they are.
        extractDTOStuff(outfitItem, newAvatarDataObject.outfitItem)
        extractDTOStuff(skinsItem, newAvatarDataObject.skinsItem)
        extractDTOStuff(hairItem, newAvatarDataObject.hairItem)
        extractDTOStuff(earsItem, newAvatarDataObject.earsItem)
        extractDTOStuff(emotionsItem, newAvatarDataObject.emotionsItem)
        extractDTOStuff(eyebrowsItem, newAvatarDataObject.eyebrowsItem)
        extractDTOStuff(hairAccessoriesItem, newAvatarDataObject.hairAccessoriesItem)
        extractDTOStuff(mouthsItem, newAvatarDataObject.mouthsItem)
        extractDTOStuff(wingsItem, newAvatarDataObject.wingsItem)
        extractDTOStuff(eyesItem, newAvatarDataObject.eyesItem)
        extractDTOStuff(accessoriesItem, newAvatarDataObject.accessoriesItem)
        extractDTOStuff(backgroundsItem, newAvatarDataObject.backgroundsItem)
    }

    /**
     * Function extracts all relevant information from [newAvatarItemObject] and
     * transfers it to [thisAvatarItemObject].
     *
     * @param thisAvatarItemObject
     * @param newAvatarItemObject
     */
    private fun extractDTOStuff(
        thisAvatarItemObject: AvatarItemObject,
        newAvatarItemObject: AvatarItemObject
    ) {
        // Must run before the lookup below, which searches for the id just copied rather than the
        // previous one.
        thisAvatarItemObject.selectedItemId = newAvatarItemObject.selectedItemId
        // When no filtered item has this id, selectedItem is null and indexOf returns -1.
        val selectedItem: Item? =
            thisAvatarItemObject.itemListFiltered.find { item -> item.id == thisAvatarItemObject.selectedItemId }
        val selectedItemPosition = thisAvatarItemObject.itemListFiltered.indexOf(selectedItem)

        // The reward-video flag is applied only when the selected id is present in this object's
        // filtered list; otherwise it is dropped.
        if (selectedItemPosition != -1) {
            // Only the selected item's flag changes; every other item keeps its current unlocked
            // state.
            thisAvatarItemObject.itemListFiltered[selectedItemPosition].isUnlockedFromRewardVideo =
                newAvatarItemObject.isUnlockedFromRewardVideo
        }

        // The color fields are copied whether or not the selected item was found.
        thisAvatarItemObject.hasColor = newAvatarItemObject.hasColor
        thisAvatarItemObject.itemColor = newAvatarItemObject.itemColor
        thisAvatarItemObject.itemColorPosition = newAvatarItemObject.itemColorPosition
    }
}
