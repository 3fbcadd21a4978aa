/*
 * Exposes a preferences stream as a stream of Long times by wrapping each downstream collector in
 * the time-mapping collector.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RandomTimeWhenToGiveMapFlow(
    private val flow: Flow<Preferences>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A snapshot without the key arrives downstream as 0.
        flow.collect(
            RandomTimeWhenToGiveMapCollector(collector)
        )
    }
}
