/*
 * Builds argument-free navigation directions for the three actions leaving the finish destination,
 * each wrapping a generated action id in ActionOnlyNavDirections. The private constructor leaves
 * the companion functions as the only entry points.
 */
package com.example.animeavatarmaker.ui.finish

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.example.animeavatarmaker.R

class FinishFragmentDirections private constructor() {
    companion object {
        fun actionFinishToAvatarListDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_Finish_to_AvatarListDialog)
        fun actionFinishToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_Finish_to_Home)
        fun actionFinishToEditor(): NavDirections = ActionOnlyNavDirections(R.id.action_Finish_to_Editor)
    }
}
