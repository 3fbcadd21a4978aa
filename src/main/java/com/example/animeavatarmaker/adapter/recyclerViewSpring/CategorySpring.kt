/*
 * Attaches addSpringBounce to CategoryAdapter.CategoryViewHolder rows, reading each holder's
 * rotation, currentVelocity and translationX through three lambdas.
 */
package com.example.animeavatarmaker.adapter.recyclerViewSpring

import androidx.recyclerview.widget.RecyclerView
import com.example.animeavatarmaker.adapter.CategoryAdapter

/**
 * Spring bounce for the rows of the category list.
 */
class CategorySpring {
    fun createSpring(recyclerView: RecyclerView) {
        recyclerView.addSpringBounce(CategoryAdapter.CategoryViewHolder::class.java, false, { it.rotation }, { it.currentVelocity }, { it.translationX })
    }
}
