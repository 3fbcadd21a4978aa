// Stand-in for Google Mobile Ads: banner AdView and AdSize.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** A 50 dp high banner across the given width, as a phone's anchored banner is. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var size: AdSize? = null
    private var destroyed = false

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    /** With fill the banner loads and makes an impression; otherwise it fails with no fill. */
    fun loadAd(request: AdRequest) = StandIn.later {
        val listener = adListener ?: return@later
        if (destroyed) return@later
        if (StandIn.fill) {
            listener.onAdLoaded()
            listener.onAdImpression()
        } else {
            listener.onAdFailedToLoad(StandIn.noFillError())
        }
    }

    // No refresh runs here, so there is nothing to pause or resume.
    fun resume() {}
    fun pause() {}

    /** A destroyed banner reports no more loads. */
    fun destroy() {
        destroyed = true
        adListener = null
    }
}
