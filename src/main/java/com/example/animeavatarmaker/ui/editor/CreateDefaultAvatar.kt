/*
 * After a 500 ms pause, either loads the avatar being edited from avatarDataObject or randomises
 * and then saves a new one, then sets isAvatarDefaultCreated. Only the last step moves to
 * Dispatchers.Main; the fragment calls before it run in the caller's context.
 */
package com.example.animeavatarmaker.ui.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun createDefaultAvatar(model: EditorViewModel, fragment: EditorFragment) {
    //delay before setup
    delay(500)

    //Action According to app flow (new or Edit avatar in making)
    if (!model.isNewAvatarInMaking) {
        // Fill and show the layout items including color
        fragment.loadAvatarFromDataObject(model.avatarDataObject)

    } else {
        // A new avatar is randomised before saving, so the saved data holds the random result.
        fragment.updateRandomAvatar(true)
        fragment.saveIfNeededNewAvatar()
    }
    //Mark the default avatar as created
    model.isAvatarDefaultCreated = true
    // The block runs on the main dispatcher only after loading and the flag are done.
    withContext(
        Dispatchers.Main, firstCategoryClick(
            fragment
        )
    )
}
