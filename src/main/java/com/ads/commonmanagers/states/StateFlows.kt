/*
 * Shared event flows that networks and AdManager emit ad and init states into, plus a helper for
 * emitting from non-suspending code.
 */
package com.ads.commonmanagers.states

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The ad states the app observes. They are events, not values: a collector sees only what is
 * emitted after it subscribed, so a screen opened later is not handed an old Dismissed.
 */
object StateFlows {
    /**
     * With replay 0 and no subscriber, tryEmit succeeds and the value is dropped; otherwise up to
     * BUFFER values wait for the slowest collector.
     */
    val appOpenState = MutableSharedFlow<AdState>(extraBufferCapacity = BUFFER)
    val bannerState = MutableSharedFlow<AdState>(extraBufferCapacity = BUFFER)
    val interstitialState = MutableSharedFlow<AdState>(extraBufferCapacity = BUFFER)
    val videoRewardState = MutableSharedFlow<AdState>(extraBufferCapacity = BUFFER)
    val nativeState = MutableSharedFlow<AdState>(extraBufferCapacity = BUFFER)
    val networkState = MutableSharedFlow<NetworkState>(extraBufferCapacity = BUFFER)
}

private const val BUFFER = 16

/**
 * Emits from any thread without suspending the caller. tryEmit keeps the states in the order they
 * happened; only when a slow collector has filled the buffer does the emit go to GlobalScope.
 */
@OptIn(DelicateCoroutinesApi::class)
fun <T> emitInGlobalScope(flow: MutableSharedFlow<T>, value: T) {
    // A launched emit suspends until a slot frees, so the caller's thread never blocks.
    if (!flow.tryEmit(value)) GlobalScope.launch { flow.emit(value) }
}
