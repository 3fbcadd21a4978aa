/*
 * Hooks ItemGalleryViewHolder rows into the shared bounce on the vertical axis: dy drives each
 * row's rotation spring and edge pulls move translationY.
 */
package com.example.animeavatarmaker.adapter.recyclerViewSpring

import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.adapter.GalleryItemsAdapter

/**
 * Spring bounce for the rows of the gallery list.
 */
class ItemGallerySpring {
    fun createSpring(recyclerView: RecyclerView) {
        recyclerView.addSpringBounce(GalleryItemsAdapter.ItemGalleryViewHolder::class.java, true, { it.rotation }, { it.currentVelocity }, { it.translationY })
    }
}
