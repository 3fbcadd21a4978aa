/*
 * Maps each preferences snapshot from upstream to one Boolean and passes it straight to the
 * downstream collector.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for random reward given preference.
 */
class RandomRewardGivenCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as true, so an empty snapshot reports the reward as already given.
        val isGiven = value[PreferencesManager.RANDOM_IS_REWARD_GIVEN] ?: true
        downstream.emit(isGiven)
    }
}
