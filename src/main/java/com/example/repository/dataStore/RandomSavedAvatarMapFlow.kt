/*
 * Exposes a preferences stream as a stream of saved avatar strings through the mapping collector.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RandomSavedAvatarMapFlow(
    private val flow: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream value yields exactly one downstream emission, and none are filtered.
        flow.collect(
            RandomSavedAvatarMapCollector(collector)
        )
    }
}
