package com.ads.commonmanagers.listeners

/**
 * Default no-op callbacks; bannerError may receive a null error message.
 */
interface IBannerListener {
    fun bannerLoaded(name: String){}
    fun bannerError(error: String?){}
}
