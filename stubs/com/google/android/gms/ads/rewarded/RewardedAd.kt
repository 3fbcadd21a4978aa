// Stand-in for Google Mobile Ads: RewardedAd, RewardedAdLoadCallback and RewardItem.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.StandInFullScreenAd

class RewardedAd private constructor(private val grantsReward: Boolean) : StandInFullScreenAd() {

    /** The reward is reported between showed and dismissed, only when the test's fill asked for it. */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) = present {
        // Amount and type are fixed here, while the SDK's come from the ad unit's reward settings.
        if (grantsReward) listener.onUserEarnedReward(RewardItem(1, "reward"))
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            StandIn.answer(callback) { RewardedAd(StandIn.reward) }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardItem(val amount: Int, val type: String)
