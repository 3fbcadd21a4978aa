/*
 * Runnable that screenshots the view with CreateBitmapFromView and hands the bitmap, the view's
 * resources and the fragment's context to BlurHelper to fill categoryListBlurLayout.
 * EditorFragmentCategoryListListener posts it once the view has a nonzero size.
 */
package com.example.animeavatarmaker.ui.editor

import android.view.View

import com.example.animeavatarmaker.utils.BlurHelper
import com.example.animeavatarmaker.utils.CreateBitmapFromView

internal class EditorFragmentCategoryListBlur(
    private val view: View,
    private val fragment: EditorFragment
) : Runnable {
    /**
     * Blurs a screenshot of the view into the category list layout; requireContext throws if the
     * fragment is detached.
     */
    override fun run() {
        BlurHelper.blurViewFromBitmapOrColor(
            view.resources,
            fragment.requireContext(),
            fragment.binding.categoryListBlurLayout,
            CreateBitmapFromView.createAvatarScreenshot(view)
        )
    }
}
