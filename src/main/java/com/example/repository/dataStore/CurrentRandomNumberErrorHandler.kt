/*
 * Recovers from a failed Preferences read: an IOException is replaced by one empty Preferences
 * emission, and nothing else is caught.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentRandomNumberErrorHandler() {
    suspend operator fun invoke(flowCollector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            flowCollector.emit(emptyPreferences())
        } else {
            // Other throwables propagate unchanged and end collection of the flow.
            throw throwable
        }
    }
}
