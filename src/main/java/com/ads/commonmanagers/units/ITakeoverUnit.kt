/*
 * AdManager loads by unit id but shows by placement name; isAdReady picks which units its
 * failed-show path reloads.
 */
package com.ads.commonmanagers.units

import android.app.Activity
import com.ads.commonmanagers.listeners.IAdListener

/**
 * Interstitials, cached per ad-unit id.
 */
interface ITakeoverUnit : IAdUnit {
    fun showAd(name: String, activity: Activity, listener: IAdListener?): Boolean
    fun loadMyAd(activity: Activity, adUnitId: String)
    fun isAdReady(adUnitId: String): Boolean
}
