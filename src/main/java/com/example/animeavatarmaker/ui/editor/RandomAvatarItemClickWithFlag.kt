package com.example.animeavatarmaker.ui.editor

import com.example.common.AvatarItemObject
import kotlinx.coroutines.CoroutineScope

// Coroutine block that selects the item with the second click flag set
internal fun randomAvatarItemClickWithFlag(fragment: EditorFragment, item: AvatarItemObject): suspend CoroutineScope.() -> Unit = {
    fragment.notifyRvItemPos(item)
    fragment.avatarItemClicked(item, true)
}
