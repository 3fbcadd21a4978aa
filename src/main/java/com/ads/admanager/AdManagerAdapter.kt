/*
 * Adapter base that mixes native ad rows into a subclass's list. Each NativeAdItem entry becomes
 * an empty full-width RelativeLayout that AdManager.setNativeAd fills on every bind, and all other
 * rows go to the subclass's createViewHolder and bind.
 */
package com.ads.admanager

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose data set may hold AdManagerAdapterItem.NativeAdItem rows. Those rows are
 * view type 0 and show the next prepared native ad of the "native" placement, drawn from
 * nativeViewId (-1: the network's own layout); every other row is made and bound by the subclass.
 */
abstract class AdManagerAdapter(
    private val items: MutableList<Any>,
    private val nativeViewId: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class AdManagerAdapterItem {
        object NativeAdItem : AdManagerAdapterItem()
    }

    private class NativeAdViewHolder(val container: RelativeLayout) : RecyclerView.ViewHolder(container)

    /**
     * Returns the adapter's own list, so edits through it show once the caller notifies the
     * adapter.
     */
    fun getDataSet(): MutableList<Any> = items

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bind(viewHolder: RecyclerView.ViewHolder, position: Int)

    /**
     * Only 0 and 1 come back, so createViewHolder always receives ITEM_VIEW_TYPE unless a subclass
     * overrides this.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is AdManagerAdapterItem.NativeAdItem) NATIVE_AD_VIEW_TYPE else ITEM_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == NATIVE_AD_VIEW_TYPE) {
            NativeAdViewHolder(RelativeLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            createViewHolder(LayoutInflater.from(parent.context), parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NativeAdViewHolder) {
            // Runs again whenever a recycled ad row is rebound. With no network serving the
            // placement it returns false and leaves the container as it was.
            AdManager.setNativeAd(holder.container.context, NATIVE_PLACEMENT, holder.container, nativeViewId, -1)
        } else {
            bind(holder, position)
        }
    }

    /**
     * Ad rows count toward the size, so positions passed to bind index the full list.
     */
    override fun getItemCount(): Int = items.size

    companion object {
        const val NATIVE_AD_VIEW_TYPE = 0
        const val ITEM_VIEW_TYPE = 1
        const val NATIVE_PLACEMENT = "native"
    }
}
