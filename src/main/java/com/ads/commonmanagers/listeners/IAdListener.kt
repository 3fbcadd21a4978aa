/*
 * Ad show callbacks, all optional no-ops; only the failure message may be null.
 */
package com.ads.commonmanagers.listeners

interface IAdListener {
    fun onAdShowed(name: String){}
    fun onAdDismissed(name: String){}
    fun onAdFailedToShow(error: String?){}
    fun onAdNotShowed(name: String){}
    fun onAdClicked(name: String){}
}
