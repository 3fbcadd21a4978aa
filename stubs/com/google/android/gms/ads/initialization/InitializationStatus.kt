// Stand-in for Google Mobile Ads: initialization (InitializationStatus, OnInitializationCompleteListener).
package com.google.android.gms.ads.initialization

/**
 * Holds nothing, while the SDK's status maps each adapter to its state.
 */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
