/*
 * Exposes a preferences stream as an avatar-width stream by wrapping each downstream collector.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CustomAvatarWidthMapFlow(
    private val flow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each call re-collects upstream, and upstream errors pass through uncaught.
        flow.collect(
            CustomAvatarWidthMapCollector(collector)
        )
    }
}
