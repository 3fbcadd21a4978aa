// Stand-in for Google Mobile Ads: InterstitialAd and InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.StandInFullScreenAd

class InterstitialAd private constructor() : StandInFullScreenAd() {

    fun show(activity: Activity) = present()

    companion object {
        // Ignores context, ad unit and request, which the SDK uses to fetch an ad.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            StandIn.answer(callback) { InterstitialAd() }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
