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
    var isPaused = false
        private set
    var isDestroyed = false
        private set

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    /** With fill the banner loads and makes an impression; otherwise it fails with no fill. */
    fun loadAd(request: AdRequest) = StandIn.later {
        val listener = adListener ?: return@later
        if (isDestroyed) return@later
        if (StandIn.fill) {
            listener.onAdLoaded()
            listener.onAdImpression()
        } else {
            listener.onAdFailedToLoad(StandIn.noFillError())
        }
    }

    fun resume() { isPaused = false }
    fun pause() { isPaused = true }
    fun destroy() { isDestroyed = true; adListener = null }
}
