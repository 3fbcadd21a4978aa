/*
 * Error's n counts networks that failed in the latest init call, not over all time.
 */
package com.ads.commonmanagers.states

/**
 * Emitted once every registered network has answered init: AllInitialized, or Error with the
 * number n of networks that could not be started.
 */
sealed class NetworkState

object AllInitialized : NetworkState()

class Error(val n: Int) : NetworkState()
