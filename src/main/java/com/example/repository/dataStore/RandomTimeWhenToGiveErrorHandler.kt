/*
 * Handles a failure while reading the random reward time by emitting one empty preferences
 * snapshot when the error is an IOException, so downstream readers see missing keys instead of an
 * exception.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for random time when to give retrieval.
 */
internal class RandomTimeWhenToGiveErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            collector.emit(emptyPreferences())
        } else {
            // Non-I/O errors, including cancellation, are rethrown unchanged to the caller.
            throw throwable
        }
    }
}
