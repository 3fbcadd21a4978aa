/*
 * A wrapper that keeps no state; each invocation makes exactly one call to the wrapped function
 * with the same flag.
 */
package com.example.animeavatarmaker.ui.editor

/**
 * Passes the availability flag unchanged to the wrapped callback.
 */
internal class RandomAvatarRewardAdCallback(private val isRewardAdAvailable: (Boolean) -> Unit) :
    (Boolean) -> Unit {
    override fun invoke(isAvailable: Boolean) {
        isRewardAdAvailable.invoke(isAvailable)
    }
}
