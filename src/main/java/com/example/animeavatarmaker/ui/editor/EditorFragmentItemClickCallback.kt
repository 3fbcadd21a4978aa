/*
 * Lets updatePositionInRecyclerView be passed as a (View) -> Unit; each call hands its view
 * straight on.
 */
package com.example.animeavatarmaker.ui.editor

import android.view.View

/**
 * Hands the clicked view to the fragment to update its recycler position.
 */
internal class EditorFragmentItemClickCallback(
    private val fragment: EditorFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.updatePositionInRecyclerView(view)
    }
}
