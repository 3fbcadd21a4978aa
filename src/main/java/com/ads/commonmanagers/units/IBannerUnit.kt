/*
 * Banner format a network implements; AdManager.loadBanner picks the network by placement name and
 * returns this loadBanner's result unchanged.
 */
package com.ads.commonmanagers.units

import android.app.Activity
import android.widget.RelativeLayout
import com.ads.commonmanagers.listeners.IBannerListener

/**
 * Banners drawn into a RelativeLayout; getBannerSize gives (width, height) or null.
 */
interface IBannerUnit : IAdUnit {
    fun loadBanner(activity: Activity, name: String, view: RelativeLayout?, listener: IBannerListener?): Boolean
    fun getBannerSize(activity: Activity, name: String, view: RelativeLayout?): Pair<Int, Int>?
}
