/*
 * Adapts a preferences flow into a Boolean flow: each collect call subscribes to upstream anew and
 * routes every snapshot through RandomRewardGivenCollector, which emits one Boolean per snapshot.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow class for random reward given preference.
 */
class RandomRewardGivenFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RandomRewardGivenCollector(collector))
    }
}
