/*
 * Exposes a preferences stream as a boolean stream through the review mapping collector.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InAppReviewMapFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream errors propagate uncaught to the caller.
        flow.collect(
            InAppReviewMapCollector(collector)
        )
    }
}
