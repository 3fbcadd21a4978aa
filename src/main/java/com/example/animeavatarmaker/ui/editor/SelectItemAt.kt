/*
 * Suspends 100 ms, then scrolls the item list and, for an item with a colour, possibly the colour
 * list; the view calls run in the caller's context. Example: itemPosition 7 scrolls to 7, while -1
 * scrolls to 0.
 */
package com.example.animeavatarmaker.ui.editor

import com.example.common.AvatarItemObject
import kotlinx.coroutines.delay

/**
 Scroll to the current item and, if it has a color,
select and scroll to its color
 **/
internal suspend fun selectItemAt(
    fragment: EditorFragment,
    itemPosition: Int,
    avatarItem: AvatarItemObject
) {
    // A position of -1 scrolls to the top instead.
    delay(100)
    //scroll to current item and color
    fragment.binding.recyclerViewItems.scrollToPosition(if (itemPosition == -1) 0 else itemPosition)
    if (avatarItem.hasColor) {
        // The color list scrolls only when the adapter accepts the selection; a null adapter skips
        // it.
        if (fragment.colorsAdapter?.updateSelectedPosition(avatarItem.itemColorPosition) == true)
            fragment.binding.recyclerViewColor.scrollToPosition(avatarItem.itemColorPosition)

    }
}
