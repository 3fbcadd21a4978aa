// Stand-in for Google Mobile Ads: NativeAd, its Image, MediaContent and NativeAdOptions.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

class NativeAd private constructor(
    val headline: String?,
    val body: String?,
    val callToAction: String?,
) {
    /**
     * These stay null here, while the SDK's fill them when the served ad carries them.
     */
    val icon: Image? = null
    val price: String? = null
    val store: String? = null
    val starRating: Double? = null
    val advertiser: String? = null
    val mediaContent: MediaContent? = MediaContent()
    // The stand-in's ads hold no resources.
    fun destroy() {}

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    internal companion object {
        fun filled(adUnitId: String, number: Int) = NativeAd("Test ad $number", "Served by the stand-in for $adUnitId", "Open")
    }
}

class MediaContent

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
