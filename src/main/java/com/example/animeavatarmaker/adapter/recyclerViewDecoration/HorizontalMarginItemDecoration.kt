/*
 * Item decoration that sets horizontal offsets for rows by adapter position.
 */
package com.example.animeavatarmaker.adapter.recyclerViewDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [margin] before every row but the first, [left] before the first row and [right] after the
 * last one, so a horizontal list can start and end beside its spacer views.
 */
class HorizontalMarginItemDecoration(
    private val margin: Int,
    private val left: Int = 0,
    private val right: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) left else margin
        // Example: margin 8, left 16, right 16 and three rows give offsets 16/0, 8/0, 8/16; a
        // single row gets 16/16.
        outRect.right = if (position == state.itemCount - 1) right else 0
    }
}
