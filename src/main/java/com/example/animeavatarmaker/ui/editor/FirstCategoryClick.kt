package com.example.animeavatarmaker.ui.editor

import kotlinx.coroutines.CoroutineScope

// Coroutine block run on the main thread once the default avatar is in place: selects the first
// category, the one the category list starts with
internal fun firstCategoryClick(fragment: EditorFragment): suspend CoroutineScope.() -> Unit = {
    FirstCategoryClickTask(fragment).execute()
}
