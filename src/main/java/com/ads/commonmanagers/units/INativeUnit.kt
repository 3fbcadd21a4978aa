/*
 * Native format a network implements. AdManager forwards prepareNativeAds and setNativeAd to the
 * network serving the placement, and AdManagerAdapter calls setNativeAd for every ad row with
 * position -1.
 */
package com.ads.commonmanagers.units

import android.app.Activity
import android.content.Context
import android.widget.RelativeLayout
import com.ads.commonmanagers.listeners.INativeListener

/**
 * Native ads: one loaded straight into a view, or a batch prepared per activity and handed out
 * later by setNativeAd.
 */
interface INativeUnit : IAdUnit {
    fun loadNativeAd(activity: Activity, name: String, callback: INativeListener?, parentView: RelativeLayout, nativeViewId: Int): Boolean
    fun prepareNativeAds(activity: Activity, name: String, numberOfAds: Int, callback: INativeListener?): Boolean
    fun setNativeAd(context: Context, name: String, parentView: RelativeLayout, nativeViewId: Int, position: Int): Boolean
}
