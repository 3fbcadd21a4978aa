/*
 * Relays interstitial ad states to caller callbacks. The LiveData is observed for the given
 * lifecycle owner, and error, showed and dismissed states go to the matching lambda along with
 * their placement. Any other state is ignored.
 */
package com.example.animeavatarmaker.ads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ads.commonmanagers.states.AdState

object AdsController {

    fun showBackAdMobInterstitial(
        interstitialState: LiveData<AdState>,
        viewLifecycleOwner: LifecycleOwner,
        adError: (placement: String, error: String) -> Unit,
        adDismissed: (placement: String) -> Unit,
        adShowed: (placement: String) -> Unit,
    ) {
        // Each call adds a new observer, so calling this twice for the same owner fires every
        // callback twice per state.
        interstitialState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AdState.Error -> {
                    // A null error message is passed on as an empty string.
                    adError(state.placement, state.error ?: "")
                }
                is AdState.Showed -> {
                    adShowed(state.placement)
                }
                is AdState.Dismissed -> {
                    adDismissed(state.placement)
                }
                else -> {}
            }
        }
    }
}
