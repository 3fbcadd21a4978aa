package com.ads.commonmanagers.listeners

import android.view.View

/**
 * Default no-op callbacks; bannerError may receive a null error message. onBannerLoaded gets the
 * network's banner view and answers whether it counts as shown (by default it does).
 */
interface IBannerListener {
    fun bannerLoaded(name: String){}
    fun bannerError(error: String?){}
    fun onBannerLoaded(adView: View): Boolean = true
    fun onBannerShowed(){}
    fun onBannerNotShowed(){}
    fun onBannerOpened(){}
    fun onBannerClicked(){}
    fun onBannerClosed(){}
}
