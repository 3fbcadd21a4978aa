// Stand-in for Google Mobile Ads: AdLoader for native ads.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    /** True until the last ad of a request has been handed over (false inside that last callback). */
    var isLoading = false
        private set

    fun loadAd(request: AdRequest) = loadAds(request, 1)

    fun loadAds(request: AdRequest, count: Int) {
        isLoading = true
        StandIn.later {
            if (!StandIn.fill) {
                isLoading = false
                listener?.onAdFailedToLoad(StandIn.noFillError())
                return@later
            }
            for (i in 1..count) {
                if (i == count) isLoading = false
                onLoaded?.onNativeAdLoaded(NativeAd.filled(adUnitId, i))
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = apply { this.onLoaded = onLoaded }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        /**
         * The options are ignored here, whereas the SDK applies them to the native ads it loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adUnitId, onLoaded, listener)
    }
}
