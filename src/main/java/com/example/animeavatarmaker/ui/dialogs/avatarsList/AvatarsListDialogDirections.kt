/*
 * Builds the navigation directions used by the avatar list dialog. Each factory wraps one action
 * id, for the editor or the finish screen, in an ActionOnlyNavDirections, which carries no
 * arguments.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.example.animeavatarmaker.R

class AvatarsListDialogDirections private constructor() {
    companion object {
        fun actionAvatarListDialogToEditorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_AvatarListDialog_to_EditorFragment)


        fun actionAvatarListDialogToFinishFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_AvatarListDialog_to_FinishFragment)
    }
}
