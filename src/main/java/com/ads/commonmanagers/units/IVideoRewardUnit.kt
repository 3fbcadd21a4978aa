/*
 * Readiness is one flag for the whole network; AdManager loads by unit id and shows by placement
 * name.
 */
package com.ads.commonmanagers.units

import android.app.Activity
import com.ads.commonmanagers.listeners.IRewardListener

/**
 * Rewarded video ads.
 */
interface IVideoRewardUnit : IAdUnit {
    fun isVideoRewardLoaded(): Boolean
    fun showVideoReward(name: String, activity: Activity, callback: IRewardListener?): Boolean
    fun loadMyReward(activity: Activity, adUnitId: String)
}
