/*
 * Shows a category's avatar items as a grid of tappable thumbnails, with native ad placeholders
 * mixed into the adapter's data set. updateItemList rebuilds that data set from the filtered item
 * list, inserts ads around the selected item and records where they went in nativePositionsList.
 * The click handler and bind subtract the ads before a position to find the item it stands for.
 * Taps update the selection on the shared AvatarItemObject and report it through newItemSelected;
 * a locked item is not left selected after the callback, and rewardVideoUnlockedItem completes the
 * selection once it is unlocked.
 */
package com.example.animeavatarmaker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.ads.admanager.AdManagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.animeavatarmaker.databinding.ItemGalleryStuffBinding
import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarItemObject
import com.example.common.avatar.Item

class GalleryItemsAdapter(
    private val context: Context,
    private val newItemSelected: (avatarItemObject: AvatarItemObject, isRemoveSelected: Boolean, isClicked: Boolean) -> Unit,
    private var avatarItemObject: AvatarItemObject,
    nativeViewId:Int = -1
) : AdManagerAdapter(avatarItemObject.itemListFiltered.toMutableList<Any>(), nativeViewId) {

    /**
     * Id of the selected item, compared with each bound item's id to show the selection marks;
     * copied from the AvatarItemObject in updateItemList.
     */
    var selectedId = 0
    /**
     * Set by an accepted tap and cleared through updateClickActivate once the selected row is
     * bound; passed into each holder bind.
     */
    var clickActivated: Boolean = false

    /**
     * Adapter positions of inserted ads in ascending order, which the mapping loops rely on to
     * stop at the first larger entry. The single ad appended to a list of fewer than 10 items is
     * not recorded, since no item follows it.
     */
    private val nativePositionsList: MutableList<Int> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItemList(
        avatarItemObject: AvatarItemObject,
        isNativeReady: Boolean,
        updateFinished: (itemPosition: Int) -> Unit
    ) {
        // Both the object and selectedId are replaced before rebuilding, so later clicks and binds
        // use the new list.
        this.avatarItemObject = avatarItemObject
        selectedId = avatarItemObject.selectedItemId

        nativePositionsList.clear()

        var itemList = ArrayList<Any>()
        itemList.addAll(this.avatarItemObject.itemListFiltered)

        val selectedItem: Item? = this.avatarItemObject.itemListFiltered.find {
            it.id == this.avatarItemObject.selectedItemId
        }

        // indexOf gives -1 when no item has the selected id (find returned null), so the position
        // falls back to 0.
        var itemPosition = kotlin.math.max(0, this.avatarItemObject.itemListFiltered.indexOf(selectedItem))

        Log.v("NativePosition", "itemPosition before = ${itemPosition}")

        // Ads are inserted only for more than two items and only when a native ad is ready;
        // otherwise the data set is the plain item list.
        if (itemList.size > 2 && isNativeReady) {
            // Rounds the selected index down to even and adds 2, e.g. index 5 gives 2 + 4 = 6.
            var firstNativePosition = 2 + (itemPosition / 2) * 2

            // Short lists get a single ad at the end.
            if (itemList.size < 10) {
                itemList.add(AdManagerAdapterItem.NativeAdItem)
            } else {
                // One more ad for each full 10 items from the selected index to the end, e.g. 30
                // items with index 5 give (30 - 5) / 10 = 2.
                var numberOfAds = (itemList.size - itemPosition) / 10

                // The index expression reduces to itemList.size, so an ad that would fall past the
                // end is appended instead.
                if (firstNativePosition > itemList.size) {
                    itemList.add(
                        firstNativePosition - (firstNativePosition - itemList.size),
                        AdManagerAdapterItem.NativeAdItem
                    )
                } else {
                    itemList.add(firstNativePosition, AdManagerAdapterItem.NativeAdItem)
                }
                nativePositionsList.add(firstNativePosition)

                for (i in 1..numberOfAds) {
                    // Each earlier ad shifts the following positions by one
                    var indexModifier = i

                    // With the first ad at 6, i = 1 gives 6 + 10 + 1 = 17 and i = 2 gives 6 + 20 +
                    // 2 = 28, leaving 10 items between consecutive ads.
                    var newPosition = firstNativePosition + 10 * i + indexModifier

                    // Positions within the last two slots are skipped, so fewer than numberOfAds
                    // extra ads may be placed.
                    if (newPosition < itemList.size - 2) {
                        Log.v("NativePosition", "Added native at $newPosition")
                        itemList.add(
                            newPosition,
                            AdManagerAdapterItem.NativeAdItem
                        )
                        nativePositionsList.add(
                            newPosition,
                        )
                    }
                }
            }
        }

        Log.v("NativePosition", "itemPosition after = ${itemPosition}")

        // The parent's data set is replaced in place and the whole list redrawn, since ad
        // positions can move anywhere.
        super.getDataSet().clear()
        super.getDataSet().addAll(itemList)
        notifyDataSetChanged()

        // The reported position indexes the filtered item list, not the adapter, because ads are
        // not counted in it.
        updateFinished(itemPosition)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGalleryStuffBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemGalleryViewHolder(binding) { adapterPosition ->
            // A holder that has no position yet (its data was just refreshed) maps to no item.
            if (adapterPosition == RecyclerView.NO_POSITION) return@ItemGalleryViewHolder
            // Counts recorded ads at earlier positions to map the tapped position back to the
            // filtered list; with ads at 6, 17 and 28, a tap at 20 skips two and picks item 18.
            var adsBeforeThis = 0
            for (nativePosition in nativePositionsList) {
                if (adapterPosition > nativePosition) {
                    adsBeforeThis += 1
                } else {
                    break
                }
            }
            var newPosition = adapterPosition - adsBeforeThis
            var newId = avatarItemObject.itemListFiltered[newPosition].id

            val oldId = selectedId
            val oldColor = avatarItemObject.itemColor
            selectedId = newId
            avatarItemObject.selectedItemId = selectedId

            // For items with a colour and no chosen colour (itemColorPosition -1), the item's
            // defaultColor hex string is prefixed with '#' and parsed as the item colour.
            if (avatarItemObject.hasColor && avatarItemObject.itemColorPosition == -1 && newPosition != -1)
                avatarItemObject.itemColor = Color.parseColor("#${avatarItemObject.itemListFiltered[newPosition].defaultColor}")

            // The callback sees the locked item's id and colour, and the previous ones are
            // restored afterwards.
            if (avatarItemObject.itemListFiltered[newPosition].locked && !avatarItemObject.itemListFiltered[newPosition].isUnlockedFromRewardVideo) {
                // isRemoveSelected is always false from a tap and isClicked always true.
                newItemSelected(avatarItemObject, false, true)
                selectedId = oldId
                avatarItemObject.selectedItemId = oldId
                avatarItemObject.itemColor = oldColor

            } else {
                // Marks the selection as coming from a tap until the selected row is bound again.
                clickActivated = true
                if (avatarItemObject.hasColor && avatarItemObject.itemColorPosition == -1 && newPosition != -1)
                    avatarItemObject.itemColor = Color.parseColor("#${avatarItemObject.itemListFiltered[newPosition].defaultColor}")

                newItemSelected(avatarItemObject, false, true)
            }

        }
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Same ad-count mapping as the click handler, turning the adapter position into an index
        // into the filtered list.
        var adsBeforeThis = 0
        for (nativePosition in nativePositionsList) {
            if (position > nativePosition) {
                adsBeforeThis += 1
            } else {
                break
            }
        }

        var newPosition = position - adsBeforeThis

        // Positions with no item, such as the ad appended after fewer than 10 items, leave the
        // holder unbound.
        if (newPosition < 0 || newPosition > avatarItemObject.itemListFiltered.size - 1) return
        var avatarItem: Item = avatarItemObject.itemListFiltered[newPosition]



        Log.v("NativePosition", "bind = ${avatarItem.id}")

        var isSkinCategory = avatarItemObject.avatarCategoryEnum == AvatarCategoryEnum.Skins
        // Rows that reach this point must use ItemGalleryViewHolder, or the cast throws.
        var viewHolder = viewHolder as ItemGalleryViewHolder
        // Passes updateClickActivate so the holder can clear clickActivated on the adapter.
        viewHolder.bind(selectedId, avatarItem, clickActivated, this::updateClickActivate, context, isSkinCategory)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(holder is ItemGalleryViewHolder) {
            try {
                // Cancels any pending thumbnail load so a reused view does not receive an old
                // image; an IllegalArgumentException from Glide is ignored so recycling completes.
                Glide.with(context).clear(holder.itemBinding.itemPreview)
            }catch (illegalArgumentException: IllegalArgumentException){

            }
        }
    }

    override fun getItemCount(): Int {
        // Counts ads as well as items.
        return super.getDataSet().size
    }

    /**
     * Selects the item at itemAdapterPosition after its reward video unlock, marks it unlocked,
     * redraws the old and new rows and reports the selection. The position is used directly as an
     * index into the filtered list.
     */
    fun rewardVideoUnlockedItem(itemAdapterPosition: Int) {
        var selectedItem: Item? = avatarItemObject.itemListFiltered.find {
            it.id == selectedId
        }

        var itemPosition = avatarItemObject.itemListFiltered.indexOf(selectedItem)

        var extraItems = 0
        // For a non-mandatory category, adapter rows are taken to be one ahead of the list index,
        // so both notified positions are shifted by one.
        if (!avatarItemObject.isMandatory) extraItems++

        var oldPos = itemPosition + extraItems
        Log.v("ItemUnlockLog", "G-NOTIFY prevPos = $oldPos - oldId = ${selectedId}")

        var newPostion = itemAdapterPosition

        selectedId = avatarItemObject.itemListFiltered[newPostion].id
        avatarItemObject.selectedItemId = selectedId
        // Marking the item unlocked makes later taps select it directly and hides its lock icon on
        // rebind.
        avatarItemObject.itemListFiltered[newPostion].isUnlockedFromRewardVideo = true
        // The tap on the locked item kept the old colour; the unlocked item takes its own default.
        if (avatarItemObject.hasColor && avatarItemObject.itemColorPosition == -1)
            avatarItemObject.itemColor = Color.parseColor("#${avatarItemObject.itemListFiltered[newPostion].defaultColor}")

        notifyItemChanged(oldPos)

        // Position 0 is not shifted: for a non-mandatory category, 3 notifies row 4, while 0 stays
        // 0.
        if (!avatarItemObject.isMandatory && newPostion > 0)
            newPostion += 1

        notifyItemChanged(newPostion)

        Log.v("ItemUnlockLog", "G-NOTIFY NEW newPos = $itemAdapterPosition - newId = ${selectedId}")

        // isRemoveSelected is true only for a non-mandatory category when the given position was
        // 0.
        newItemSelected(avatarItemObject, !avatarItemObject.isMandatory && newPostion == 0, true)
    }

    internal fun updateClickActivate(newState: Boolean) {
        clickActivated = newState
    }

    /**
     * Row for one gallery item; reports its absolute adapter position on tap and holds spring
     * animations for the row's rotation and translation.
     */
    class ItemGalleryViewHolder(
        val itemBinding: ItemGalleryStuffBinding,
        val newItemSelected: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Last velocity reported by the rotation spring's update listener.
         */
        var currentVelocity = 0f

        init {
            itemView.setOnClickListener {
                newItemSelected(absoluteAdapterPosition)
            }
        }

        /**
         * A damping ratio of 0.2 makes the rotation overshoot and swing several times before
         * settling at 0 degrees; addUpdateListener returns the same animation, so the field holds
         * it.
         */
        var rotation = SpringAnimation(itemView, SpringAnimation.ROTATION).apply {
            spring = SpringForce().apply {
                finalPosition = 0f
                dampingRatio = 0.2f
                stiffness = 200f
            }
        }.addUpdateListener {_, value, velocity ->
            currentVelocity = velocity
        }

        /**
         * Both translation springs pull the view back to offset 0 with damping 0.5, which settles
         * with less bounce than the rotation.
         */
        var translationX = SpringAnimation(itemView, SpringAnimation.TRANSLATION_X).apply {
            spring = SpringForce().apply {
                finalPosition = 0f
                dampingRatio = 0.5f
                stiffness = 200f
            }
        }

        var translationY = SpringAnimation(itemView, SpringAnimation.TRANSLATION_Y).apply {
            spring = SpringForce().apply {
                finalPosition = 0f
                dampingRatio = 0.5f
                stiffness = 200f
            }
        }

        /**
         * Holders are reused, so every visibility is set again on each bind.
         */
        fun bind(
            selectedId: Int,
            avatarItem: Item,
            clickActivated: Boolean,
            updateClickActivate: (newState: Boolean) -> Unit,
            context: Context,
            isSkinCategory: Boolean
        ) {

            // The indicator's visibility comes from comparing this item's id with selectedId; the
            // check mark copies it, shown only when the indicator is visible.
            itemBinding.itemSelectedIndicator.visibility = avatarItem.id.compareTwoValuesAndReturnVisibleResult(
                selectedId
            )

            itemBinding.isItemChecked.visibility =
                if (itemBinding.itemSelectedIndicator.visibility == View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE

            // Lock icon shows only for items still locked and not unlocked by reward video.
            itemBinding.isItemLocked.visibility = if(avatarItem.locked && !avatarItem.isUnlockedFromRewardVideo)
                View.VISIBLE
            else
                View.GONE


            /**
             * Once the selected item has been bound after a click, the click flag is reset.
             */
            if (itemBinding.itemSelectedIndicator.visibility == View.VISIBLE && clickActivated) {
                updateClickActivate(false)
            }

             // Visibilities are changed only when they differ from the wanted state.
             if(!isSkinCategory) {
                 if(itemBinding.itemPreview.visibility != View.VISIBLE)itemBinding.itemPreview.visibility = View.VISIBLE
                 if(itemBinding.itemSkinPreview.visibility != View.GONE)itemBinding.itemSkinPreview.visibility = View.GONE

                 // thumbData as a String is looked up as a drawable name in this package; any
                 // other type, or an unknown name, gives id 0.
                 val resourceId: Int = if (avatarItem.thumbData is String) (context.resources.getIdentifier(
                     (avatarItem.thumbData as String),
                     "drawable",
                     context.packageName
                 )) else 0

                 // Loads the thumbnail cropped to fill and with corners rounded by 8 pixels.
                 Glide.with(context)
                     .load(resourceId)
                     .apply(
                         RequestOptions().transform(
                             CenterCrop(),
                             RoundedCorners(8)
                         )
                     )
                     .into(itemBinding.itemPreview)
             } else {
                 if(itemBinding.itemPreview.visibility != View.GONE)itemBinding.itemPreview.visibility = View.GONE
                 if(itemBinding.itemSkinPreview.visibility != View.VISIBLE)itemBinding.itemSkinPreview.visibility = View.VISIBLE

                 // defaultColor holds hex digits without '#', e.g. "FFCC99" becomes "#FFCC99";
                 // Color.parseColor throws on a malformed value.
                 itemBinding.itemSkinPreview.setSkinColor(Color.parseColor("#${avatarItem.defaultColor}"))

             }


        }


    }

}
