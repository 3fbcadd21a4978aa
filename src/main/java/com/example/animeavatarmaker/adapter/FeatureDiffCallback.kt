/*
 * DiffUtil item callback letting a list adapter update only changed AutoScrollItemData rows.
 */
package com.example.animeavatarmaker.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.common.AutoScrollItemData

/**
 * A row is the same item when category and thumbnail match; the data class equality decides
 * whether its contents changed.
 */
class FeatureDiffCallback : DiffUtil.ItemCallback<AutoScrollItemData>() {
    /**
     * Example: same categoryEnum and thumbName but other fields changed gives a change update, not
     * a remove and insert.
     */
    override fun areItemsTheSame(oldItem: AutoScrollItemData, newItem: AutoScrollItemData): Boolean =
        oldItem.categoryEnum == newItem.categoryEnum && oldItem.thumbName == newItem.thumbName

    override fun areContentsTheSame(oldItem: AutoScrollItemData, newItem: AutoScrollItemData): Boolean =
        oldItem == newItem
}
