/*
 * Extends the ad show callbacks with an optional reward callback.
 */
package com.ads.commonmanagers.listeners

interface IRewardListener : IAdListener {
    fun onEarnedReward(name: String) {}
}
