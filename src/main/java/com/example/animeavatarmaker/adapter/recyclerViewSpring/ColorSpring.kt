/*
 * The same addSpringBounce setup as CategorySpring, applied to ColorsAdapter.ColorViewHolder rows
 * with rotation, currentVelocity and translationX accessors.
 */
package com.example.animeavatarmaker.adapter.recyclerViewSpring

import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.adapter.ColorsAdapter

/**
 * Spring bounce for the rows of the colour list.
 */
class ColorSpring {
    fun createSpring(recyclerView: RecyclerView) {
        recyclerView.addSpringBounce(ColorsAdapter.ColorViewHolder::class.java, false, { it.rotation }, { it.currentVelocity }, { it.translationX })
    }
}
