/*
 * Turns an IOException from a Preferences flow into a single empty snapshot, so collectors see no
 * stored keys instead of an error.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class CustomAvatarHeightErrorHandler() {
    suspend operator fun invoke(flowCollector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            flowCollector.emit(emptyPreferences())
        } else {
            // Any non-IO failure is rethrown as is.
            throw throwable
        }
    }
}
