// Stand-in for Google Mobile Ads (no ad server here): the switch only a test's own call sets so that loads fill.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/**
 * Every load answers "no fill", as on a device that reaches no ad server, until a test calls
 * fillAds; a rewarded ad then grants its reward only if that call asked for it. Answers come on the
 * main thread, after the call that asked, as the SDK's do.
 */
object StandIn {
    @Volatile var fill = false
        private set
    @Volatile var reward = false
        private set

    fun fillAds(reward: Boolean = false) {
        fill = true
        this.reward = reward
    }

    fun noFill() {
        fill = false
        reward = false
    }

    internal fun later(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    internal fun <T> answer(callback: AdLoadCallback<T>, ad: () -> T) = later {
        if (fill) callback.onAdLoaded(ad()) else callback.onAdFailedToLoad(noFillError())
    }

    internal fun noFillError() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
}

/** What the full-screen formats share: show runs the showed, (reward,) dismissed callbacks. */
abstract class StandInFullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Dismissal is posted right after showing, while the SDK calls it only when the user closes
     * the ad.
     */
    internal fun present(onShowed: () -> Unit = {}) {
        StandIn.later {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            onShowed()
        }
        StandIn.later { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }
}
