/*
 * Every network created by AdManager.init is given the same listener instance.
 */
package com.ads.commonmanagers.listeners

import com.ads.commonmanagers.BaseAdNetwork

/**
 * Told by a network once its SDK has finished initialising.
 */
interface INetworkListener {
    fun onAdNetworkInitialized(network: BaseAdNetwork)
}
