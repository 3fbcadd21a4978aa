/*
 * Displays a list of auto-scroll items, each showing either a thumbnail or a skin-color preview.
 * For every category except Skins, the item's thumbName is resolved to a drawable at run time and
 * loaded with Glide, center-cropped with rounded corners. For Skins, the thumbnail is cleared and
 * the skin preview is shown, tinted with the item's defaultColor. Items arrive through the
 * ListAdapter list, and the Context given to the constructor is used for both resource lookup and
 * Glide.
 */
package com.example.animeavatarmaker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.animeavatarmaker.databinding.ItemAutoInifityScrollBinding
import com.example.common.AutoScrollItemData
import com.example.common.AvatarCategoryEnum

class AutoInfinityScrollAdapter(private val context: Context): ListAdapter<AutoScrollItemData,RecyclerView.ViewHolder>(FeatureDiffCallback()) {
    inner class AutoScrollItemViewHolder(private val itemBinding: ItemAutoInifityScrollBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(autoScrollItemData: AutoScrollItemData, context: Context) {
            if (autoScrollItemData.categoryEnum != AvatarCategoryEnum.Skins) {
                // Resolves the drawable by name, so thumbName must equal the name of a drawable
                // resource in this package.
                val drawableResourceId: Int = context.resources.getIdentifier(
                    autoScrollItemData.thumbName,
                    "drawable",
                    context.packageName
                )

                // The radius of 10 is in pixels and is applied after CenterCrop, so the cropped
                // image is what gets rounded.
                val requestOptions = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(10))
                Glide.with(context)
                    .load(drawableResourceId)
                    .apply(requestOptions)
                    .into(itemBinding.autoScrollImagePreview)
                // Holders are recycled, so one that last showed a Skins item may still have its
                // skin preview visible and must hide it here.
                if (itemBinding.itemSkinPreview.visibility == View.VISIBLE) {
                    itemBinding.itemSkinPreview.visibility = View.GONE
                }
            } else {
                // Cancels any pending Glide load on the recycled image view, so an older thumbnail
                // cannot appear once a skin item is bound.
                Glide.with(context).clear(itemBinding.autoScrollImagePreview)
                itemBinding.itemSkinPreview.visibility = View.VISIBLE
                itemBinding.itemSkinPreview.setSkinColor(autoScrollItemData.defaultColor)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemAutoInifityScrollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AutoScrollItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one holder type is ever created, so this cast always succeeds.
        holder as AutoScrollItemViewHolder
       val item=getItem(position)
        holder.bind(item, context)
    }
}
