/*
 * Lets EditorFragment.avatarItemClicked be passed as a function taking an AvatarItemObject and two
 * Booleans. The two Booleans share a type, so swapping them at a call site would still compile but
 * reach the fragment reversed.
 */
package com.example.animeavatarmaker.ui.editor

import com.example.common.AvatarItemObject

/**
 * Forwards the item and both flags, in the same order, to avatarItemClicked.
 */
internal class EditorFragmentItemCallback(
    private val fragment: com.example.animeavatarmaker.ui.editor.EditorFragment
) : Function3<AvatarItemObject, Boolean, Boolean, Unit> {
    override fun invoke(
        avatarItemObject: AvatarItemObject,
        isRemoveClicked: Boolean,
        isFromAdapter: Boolean
    ) {
        fragment.avatarItemClicked(avatarItemObject, isRemoveClicked, isFromAdapter)
    }
}
