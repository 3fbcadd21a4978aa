/*
 * Handles a failure while reading preferences by emitting a single empty snapshot for an
 * IOException, so the collector gets a value instead of an exception.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for random reward given retrieval.
 */
internal class RandomRewardGivenErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            collector.emit(emptyPreferences())
        } else {
            // Any other error, including cancellation, is rethrown unchanged to the caller.
            throw throwable
        }
    }
}
