/*
 * AdManager calls it right after emitting the network state.
 */
package com.ads.admanager

/**
 * Told once every registered network has answered its init.
 */
interface IAdManagerListener {
    fun allAdNetworkInitialized()
}
