/*
 * Applies the shared bounce horizontally to ItemViewHolder rows: scroll dx feeds their rotation
 * spring and edge pulls move translationX.
 */
package com.example.animeavatarmaker.adapter.recyclerViewSpring

import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.adapter.ItemsAdapter

/**
 * Spring bounce for the rows of the item list.
 */
class ItemSpring {
    fun createSpring(recyclerView: RecyclerView) {
        recyclerView.addSpringBounce(ItemsAdapter.ItemViewHolder::class.java, false, { it.rotation }, { it.currentVelocity }, { it.translationX })
    }
}
