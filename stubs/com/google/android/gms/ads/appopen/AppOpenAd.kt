// Stand-in for Google Mobile Ads: AppOpenAd.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.StandInFullScreenAd

class AppOpenAd private constructor() : StandInFullScreenAd() {

    fun show(activity: Activity) = present()

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        // Ignores all arguments but the callback, while the SDK requests an ad for the given unit.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) =
            StandIn.answer(callback) { AppOpenAd() }
    }
}
