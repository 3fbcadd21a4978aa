/*
 * Optional native-ad readiness callbacks, with the count of ready ads.
 */
package com.ads.commonmanagers.listeners

interface INativeListener {
    fun onNativeReady(numberOfAds: Int)  {}
    fun onNativeNotReady() {}
}
