// Stand-in for Google Mobile Ads: MobileAds, RequestConfiguration, AdRequest.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private var current = RequestConfiguration(emptyList())

    /** Completes on the main thread, as the SDK does even when no server is reachable. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        StandIn.later { listener.onInitializationComplete(InitializationStatus()) }
    }

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        // The stored configuration is never read here, whereas the SDK applies it to later ad
        // requests.
        current = configuration
    }
}

class RequestConfiguration(val testDeviceIds: List<String>) {
    class Builder {
        private var ids: List<String> = emptyList()
        fun setTestDeviceIds(ids: List<String>?) = apply { this.ids = ids.orEmpty().toList() }
        fun build() = RequestConfiguration(ids)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
