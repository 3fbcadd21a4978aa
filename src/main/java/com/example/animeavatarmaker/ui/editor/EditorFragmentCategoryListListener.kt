/*
 * Global-layout listener that turns the first sized layout of the view into one delayed
 * EditorFragmentCategoryListBlur. Passes where width or height is still 0 only log, and the
 * listener stays registered. The first pass with both above 0, for example 1080 by 400,
 * unregisters it and posts the blur.
 */
package com.example.animeavatarmaker.ui.editor

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

class EditorFragmentCategoryListListener(
    private val view: View,
    private val fragment: EditorFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        Log.v("AnimeFinish", "h1 = ${view.measuredHeight} ; w1 = ${view.measuredWidth}")
        // The listener waits for a nonzero size, then unregisters so the blur is scheduled only
        // once.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Use the width and height values
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The blur is posted to the main looper 100 ms later, outside this layout callback.
            Handler(Looper.getMainLooper())
                .postDelayed(EditorFragmentCategoryListBlur(view, fragment), 100)
        }
    }
}
