/*
 * Once the watched view has a measured size, adds one HorizontalMarginItemDecoration to the
 * fragment's item RecyclerView, passing 0, 0 and the view's measured width. Each instance adds at
 * most one decoration, because it unregisters itself on the pass that adds it.
 */
package com.example.animeavatarmaker.ui.editor

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import com.example.animeavatarmaker.adapter.recyclerViewDecoration.HorizontalMarginItemDecoration

class EditorFragmentRvItemSpacerListener(
    private val view: View,
    private val fragment: EditorFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Example: passes at 0 by 0 only log; a later pass measuring 240 by 96 adds
        // HorizontalMarginItemDecoration(0, 0, 240) and unregisters.
        Log.v("AnimeFinish", "h1 = ${view.measuredHeight} ; w1 = ${view.measuredWidth}")
        // Layout can report a zero size before measuring, so the listener waits for both sides to
        // be positive, then removes itself to run once.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Use the width and height values
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Set new margin for items list
            Log.v("SpacerLog", "Width = " + view.measuredWidth)
            // The measured width of this view becomes the margin argument for the item list
            // decoration.
            fragment.binding.recyclerViewItems.addItemDecoration(
                HorizontalMarginItemDecoration(
                    0,
                    0,
                    view.measuredWidth
                )
            )
        }
    }
}
