/*
 * Replays a saved avatar into the editor by passing each of its twelve category items to the
 * fragment's avatarItemClicked, as if each had been tapped in turn.
 */
package com.example.animeavatarmaker.ui.editor

import com.example.common.AvatarDataObject

internal class AvatarDataObjectLoader(
    private val fragment: EditorFragment,
    private val avatarDataObject: AvatarDataObject
) {
    /**
     * The calls run in a fixed order, outfit first and backgrounds last, so any later item acts
     * after every earlier one has been applied.
     */
    fun load() {
        fragment.avatarItemClicked(avatarDataObject.outfitItem)
        fragment.avatarItemClicked(avatarDataObject.skinsItem)
        fragment.avatarItemClicked(avatarDataObject.hairItem)
        fragment.avatarItemClicked(avatarDataObject.earsItem)
        fragment.avatarItemClicked(avatarDataObject.emotionsItem)
        fragment.avatarItemClicked(avatarDataObject.eyebrowsItem)
        fragment.avatarItemClicked(avatarDataObject.hairAccessoriesItem)
        fragment.avatarItemClicked(avatarDataObject.mouthsItem)
        fragment.avatarItemClicked(avatarDataObject.wingsItem)
        fragment.avatarItemClicked(avatarDataObject.eyesItem)
        fragment.avatarItemClicked(avatarDataObject.accessoriesItem)
        fragment.avatarItemClicked(avatarDataObject.backgroundsItem)
    }
}
