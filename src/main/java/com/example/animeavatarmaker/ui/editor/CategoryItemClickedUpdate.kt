/*
 * Applies a category tap to the editor's panels and view model: turning a category off hides the
 * item holder and any visible extra options and resets the category to Skins, otherwise the holder
 * is shown and the tapped category is both announced and stored.
 */
package com.example.animeavatarmaker.ui.editor

import android.view.View
import com.example.common.AvatarCategoryEnum

internal class CategoryItemClickedUpdate(
    private val isCategoryTurnedOff: Boolean,
    private val fragment: EditorFragment,
    private val positionClicked: Int
) {
    fun update() {
        if (isCategoryTurnedOff) {
            fragment.binding.apply {
                layoutItemHolder.visibility = View.GONE

                if (layoutExtraOptionsHolder.visibility == View.VISIBLE) {
                    layoutExtraOptionsHolder.visibility = View.GONE
                }
            }
            fragment.viewModel.updateAvatarEnum(AvatarCategoryEnum.Skins)
        } else {
            if (fragment.binding.layoutItemHolder.visibility == View.GONE) {
                fragment.binding.layoutItemHolder.visibility = View.VISIBLE
            }
            fragment.viewModel.categorySelectedActionEvent(
                AvatarCategoryEnum.values()[positionClicked]
            )
            fragment.viewModel.updateAvatarEnum(
                AvatarCategoryEnum.values()[positionClicked]
            )
        }
    }
}
