/*
 * Optional app-open load callbacks; the failure message may be null.
 */
package com.ads.commonmanagers.listeners

interface IAppOpenLoadListener {
    fun onAppOpenLoaded() {}
    fun onAppOpenFailedToLoad(error: String?) {}
}
