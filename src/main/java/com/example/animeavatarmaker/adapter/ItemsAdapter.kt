/*
 * Shows the items of one avatar category as RecyclerView rows and turns taps into selection
 * changes reported through newItemSelected. When the category is not mandatory, row 0 is an extra
 * remove entry, so adapter positions are list indexes plus one and selectedId 0 marks that entry.
 * A tap goes from the holder's click listener into the lambda built in onCreateViewHolder, which
 * updates selectedId and the shared AvatarItemObject, rebinds the old and new rows and calls back.
 * Rebinding the selected row then consumes clickActivated to report its view through
 * selectedPositionUpdate. updateItemList swaps in a new object and derives row insertions or
 * removals from the old and new row counts.
 */
package com.example.animeavatarmaker.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.animeavatarmaker.R
import com.example.animeavatarmaker.databinding.ItemAvatarStuffBinding
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.common.avatar.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the selection state shared by every holder; avatarItemObject is changed in place on taps,
 * so the callback receives this same object with selectedItemId already updated.
 */
class ItemsAdapter(
    private val context: Context,
    private val newItemSelected: (avatarItemObject: AvatarItemObject, isRemoveAllImage: Boolean, clickedNewItem: Boolean) -> Unit,
    private val selectedPositionUpdate: (selectedItem: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var avatarItemObject: AvatarItemObject = AvatarItemObject()
    /**
     * Id of the selected item; 0 selects the remove entry, since bind compares 0 with it for row
     * 0.
     */
    var selectedId = 0
    /**
     * Set by a completed tap and cleared by the first bind of the selected row, which then reports
     * that row's view through selectedPositionUpdate once.
     */
    var clickActivated = false
    /**
     * Filtered count saved when a filter is applied, so that clearing the filter can tell how many
     * rows were on screen; 0 means nothing is saved.
     */
    var oldFilteredListSize = 0

    /**
     * Row view that forwards its tap position to the adapter and holds spring animations that
     * settle the view's rotation and translation back to 0.
     */
    class ItemViewHolder(
        val itemBinding: ItemAvatarStuffBinding,
        val newItemSelected: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
            // pending; the adapter's range check drops such taps.
            itemView.setOnClickListener {
                newItemSelected(absoluteAdapterPosition)
            }
        }

        /**
         * Damping 0.2 is well under critical, so the rotation overshoots and oscillates around 0
         * longer than the translations at 0.5; each frame stores the velocity in currentVelocity.
         */
        var rotation = SpringAnimation(itemView, SpringAnimation.ROTATION)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(0.2f)
                    .setStiffness(200f)
            )
            .addUpdateListener { _: DynamicAnimation<*>, _: Float, velocity: Float ->
                currentVelocity = velocity
            }

        var translationX = SpringAnimation(itemView, SpringAnimation.TRANSLATION_X)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(0.5f)
                    .setStiffness(200f)
            )

        var translationY = SpringAnimation(itemView, SpringAnimation.TRANSLATION_Y)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(0.5f)
                    .setStiffness(200f)
            )

        /**
         * Holds rotation's latest velocity; it stays 0 until that animation produces a frame.
         */
        var currentVelocity = 0f

        fun bind(
            firstImageIsForRemoving: Boolean,
            selectedId: Int,
            avatarItem: Item,
            clickActivated: Boolean,
            updateClickActivate: (Boolean) -> Unit,
            selectedPositionUpdate: (selectedItem: View) -> Unit,
            context: Context,
            isSkinCategory: Boolean
        ){
            // The remove row shows the indicator only when selectedId is 0; every other row shows
            // it when its id matches.
            itemBinding.itemSelectedIndicator.visibility = if (firstImageIsForRemoving) {
                (0).compareTwoValuesAndReturnVisibleResult(selectedId)
            } else {
                avatarItem.id.compareTwoValuesAndReturnVisibleResult(selectedId)
            }

            // A reward-video unlock hides the lock even though the item stays marked locked.
            itemBinding.isItemLocked.visibility =
                if (avatarItem.locked && !avatarItem.isUnlockedFromRewardVideo) View.VISIBLE
                else View.GONE

            Log.v("ItemUnlockLog","BIND selPos = ${this.absoluteAdapterPosition}")
            // Consumes clickActivated on the first bind of the selected row after a tap, so
            // selectedPositionUpdate fires once per tap and not on later rebinds.
            if (itemBinding.itemSelectedIndicator.visibility == View.VISIBLE && clickActivated) {
                Log.v("ItemUnlockLog","BIND selPos = ${this.absoluteAdapterPosition}")
                updateClickActivate(false)
                selectedPositionUpdate(itemView)
            }

            if (!isSkinCategory) {
                // Holders are reused across categories, so both previews are reset on each bind;
                // visibility is only written when it differs.
                if (itemBinding.itemPreview.visibility != View.VISIBLE)
                    itemBinding.itemPreview.visibility = View.VISIBLE
                if (itemBinding.itemSkinPreview.visibility != View.GONE)
                    itemBinding.itemSkinPreview.visibility = View.GONE
                if (firstImageIsForRemoving) {
                    Glide.with(context).load(R.drawable.ic_no_item).into(itemBinding.itemPreview)
                } else {
                    // thumbData is a drawable name resolved at runtime; a non-String value or an
                    // unknown name gives resource id 0.
                    Glide.with(context).load(
                        (avatarItem.thumbData as? String)?.let {
                            context.resources.getIdentifier(
                                it, "drawable", context.packageName
                            )
                        } ?: 0
                    ).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(4)))
                        .into(itemBinding.itemPreview)
                }
            } else {
                if (itemBinding.itemPreview.visibility != View.GONE)
                    itemBinding.itemPreview.visibility = View.GONE
                if (itemBinding.itemSkinPreview.visibility != View.VISIBLE)
                    itemBinding.itemSkinPreview.visibility = View.VISIBLE
                // defaultColor is stored without '#'; a NumberFormatException is logged and the
                // swatch keeps whatever color it had.
                try {
                    itemBinding.itemSkinPreview.setSkinColor(
                        Color.parseColor("#${avatarItem.defaultColor}")
                    )
                } catch (e: NumberFormatException) {
                    Log.v("ItemsAdapterSkin", "color = ${avatarItem.defaultColor}")
                }
            }
        }
    }

    /**
     * Replaces the shown object and tells RecyclerView how the row count changed. Example with a
     * remove row: 10 original items filtered to 4 give oldSize 11 and newSize 5, so 6 rows from 5
     * are removed; clearing the filter then reads the saved 4, giving oldSize 5, newSize 11 and 6
     * rows inserted at 5.
     */
    fun updateItemList(avatarItemObject: AvatarItemObject, isFilterBtnPressed: Boolean = false) {
        var oldSize = 0
        if (isFilterBtnPressed) {
            // When the sizes differ a filter is in effect: the previous rows are taken to be the
            // full list, and the filtered count is saved for when the filter is cleared.
            if (avatarItemObject.itemListFiltered.size != avatarItemObject.itemListOriginal.size) {
                //ORIGINALE
                oldFilteredListSize = avatarItemObject.itemListFiltered.size
                oldSize = avatarItemObject.itemListOriginal.size
            } else {
                // Sizes match, so the filter was cleared: a saved count is the number of rows
                // shown before and is reset; without one, the current object's filtered size is
                // used.
                if (oldFilteredListSize != 0) {
                    oldSize = oldFilteredListSize
                    oldFilteredListSize = 0
                } else {
                    //FILTRATA
                    oldSize = this@ItemsAdapter.avatarItemObject.itemListFiltered.size
                }
            }
        } else
            oldSize = this@ItemsAdapter.avatarItemObject.itemListFiltered.size
        // Rows, not items: a non-mandatory category also has the remove entry.
        if (!this@ItemsAdapter.avatarItemObject.isMandatory) oldSize++
        val newSize = avatarItemObject.itemListFiltered.size + if (avatarItemObject.isMandatory) 0 else 1
        // The old object's isMandatory was read above, before this swap, so the remove row is
        // counted separately for the old and new state.
        this@ItemsAdapter.avatarItemObject = avatarItemObject
        selectedId = avatarItemObject.selectedItemId
        // The notify calls run in a coroutine on the main dispatcher, after avatarItemObject and
        // selectedId have already been replaced.
        CoroutineScope(Dispatchers.Main).launch {
            if (oldSize > newSize) {
                notifyItemRangeRemoved(newSize, oldSize - newSize)
            } else {
                if (oldSize < newSize) {
                    notifyItemRangeInserted(oldSize, newSize - oldSize)
                }
            }
            // Every remaining row is rebound, since contents and selection can change even when
            // the count does not.
            notifyItemRangeChanged(0, newSize)
        }
    }

    /**
     * Each holder gets a tap handler that maps its adapter position to a list index, selects the
     * item and notifies the affected rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(
            ItemAvatarStuffBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { newAdapterPosition ->
            val previousSelectedItem =
                avatarItemObject.itemListFiltered.firstOrNull { it.id == selectedId }
            // When selectedId is 0 in a non-mandatory category no item matches, indexOf gives -1
            // and the shift turns it into 0, the remove row.
            val previousSelectedItemIndex =
                avatarItemObject.itemListFiltered.indexOf(previousSelectedItem)
                    .let { if (avatarItemObject.isMandatory) it else it + 1 }

            // Row 0 of a non-mandatory category stays 0 here; the remove case is told apart by
            // newAdapterPosition == 0 below.
            val newAdapterPositionRevised =
                if (!avatarItemObject.isMandatory && newAdapterPosition > 0)
                    newAdapterPosition - 1
                else
                    newAdapterPosition

            // Drops NO_POSITION taps and any position past the list; with an empty list in a
            // non-mandatory category even the remove row is ignored.
            if (newAdapterPositionRevised in 0..(avatarItemObject.itemListFiltered.size - 1)) {
                val newItemSelectedId =
                    if (avatarItemObject.isMandatory || newAdapterPosition != 0)
                        avatarItemObject.itemListFiltered[newAdapterPositionRevised].id
                    else
                        0
                // Tapping again on the selected item that was unlocked through a reward video does
                // nothing.
                if (newItemSelectedId == selectedId &&
                    avatarItemObject.itemListFiltered[newAdapterPositionRevised].isUnlockedFromRewardVideo
                ) return@ItemViewHolder

                val oldId = selectedId
                selectedId = newItemSelectedId
                avatarItemObject.selectedItemId = selectedId
                // For a locked item, the callback briefly sees the tapped id as selectedItemId.
                // The previous id is then restored, so the locked item never stays selected. The
                // remove entry is never locked.
                if (newItemSelectedId != 0 &&
                    avatarItemObject.itemListFiltered[newAdapterPositionRevised].locked &&
                    !avatarItemObject.itemListFiltered[newAdapterPositionRevised].isUnlockedFromRewardVideo
                ) {
                    newItemSelected(
                        avatarItemObject,
                        !avatarItemObject.isMandatory && newAdapterPosition == 0,
                        true
                    )
                    selectedId = oldId
                    avatarItemObject.selectedItemId = selectedId
                } else {
                    // Marks the tap so that the next bind of the newly selected row reports its
                    // view.
                    clickActivated = true
                    // Without a chosen color (itemColorPosition -1), the tapped item's default
                    // color becomes the category color.
                    if (avatarItemObject.hasColor
                        && avatarItemObject.itemColorPosition == -1
                        && newAdapterPositionRevised != -1
                    )
                        avatarItemObject.itemColor =
                            Color.parseColor("#${avatarItemObject.itemListFiltered[newAdapterPositionRevised].defaultColor}")

                    // Both the previously and the newly selected rows are rebound so the indicator
                    // moves.
                    notifyItemChanged(previousSelectedItemIndex)
                    notifyItemChanged(newAdapterPosition)
                    newItemSelected(
                        avatarItemObject,
                        !avatarItemObject.isMandatory && newAdapterPosition == 0,
                        true
                    )
                }
            }
        }

    /**
     * Selects the item at this index of itemListFiltered, which is a list index and not an adapter
     * position, and marks it unlocked; in a non-mandatory category its row is index + 1. The index
     * must lie inside the list. clickActivated is not set, so selectedPositionUpdate is not
     * called.
     */
    fun rewardVideoUnlockedItem(itemAdapterPosition: Int) {
        val previousSelectedItem =
            avatarItemObject.itemListFiltered.firstOrNull { it.id == selectedId }
        val previousSelectedItemIndex =
            avatarItemObject.itemListFiltered.indexOf(previousSelectedItem)
                .let { if (avatarItemObject.isMandatory) it else it + 1 }

        Log.v("ItemUnlockLog", "NOTIFY prevPos = $previousSelectedItemIndex - oldId = $selectedId")

        selectedId = avatarItemObject.itemListFiltered[itemAdapterPosition].id
        avatarItemObject.selectedItemId = selectedId
        avatarItemObject.itemListFiltered[itemAdapterPosition].isUnlockedFromRewardVideo = true

        if (avatarItemObject.hasColor
            && avatarItemObject.itemColorPosition == -1
            && itemAdapterPosition != -1
        ) {
            avatarItemObject.itemColor =
                Color.parseColor("#${avatarItemObject.itemListFiltered[itemAdapterPosition].defaultColor}")
        }

        // The old row (0 when the remove entry was selected) and the newly unlocked row are
        // rebound.
        notifyItemChanged(previousSelectedItemIndex)
        notifyItemChanged(
            if (!avatarItemObject.isMandatory)
                itemAdapterPosition + 1
            else
                itemAdapterPosition
        )

        Log.v("ItemUnlockLog", "NOTIFY NEW newPos = $itemAdapterPosition - newId = $selectedId")

        // An unlocked item is never the remove entry.
        newItemSelected(
            avatarItemObject,
            false,
            true
        )
    }

    /**
     * Row 0 of a non-mandatory category is bound as the remove entry, with the first list item
     * passed as avatarItem; later rows read index position - 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isRemoveItemIcon = !avatarItemObject.isMandatory && position == 0
        val itemRevisedPosition =
            if (!avatarItemObject.isMandatory && position > 0) position - 1 else position
        holder as ItemViewHolder
        holder.bind(
            firstImageIsForRemoving = isRemoveItemIcon,
            selectedId = selectedId,
            avatarItem = avatarItemObject.itemListFiltered[itemRevisedPosition],
            clickActivated = clickActivated,
            updateClickActivate = this::updateClickActivate,
            selectedPositionUpdate = selectedPositionUpdate,
            context = context,
            isSkinCategory = avatarItemObject.avatarCategoryEnum == AvatarCategoryEnum.Skins
        )
    }

    /**
     * Lets bind clear clickActivated once it has reported the selected row.
     */
    private fun updateClickActivate(state: Boolean){
        clickActivated = state
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolder) {
            // Glide.with throws IllegalArgumentException for a destroyed Activity; ignoring it
            // lets recycling during teardown go on.
            try {
                Glide.with(context).clear(holder.itemBinding.itemPreview)
            } catch (_: IllegalArgumentException) {
            }
        }
    }

    // Non-mandatory categories show an extra first entry for removing the item
    override fun getItemCount(): Int {
        // For example, 4 filtered items give 5 rows.
        return if (!avatarItemObject.isMandatory)
            avatarItemObject.itemListFiltered.size + 1
        else
            avatarItemObject.itemListFiltered.size
    }
}

/**
 * Maps equality to View.VISIBLE and anything else to View.GONE, never INVISIBLE, so a hidden
 * indicator takes no space.
 */
fun Int.compareTwoValuesAndReturnVisibleResult(second: Int): Int {
    return if (this == second) View.VISIBLE else View.GONE
}
