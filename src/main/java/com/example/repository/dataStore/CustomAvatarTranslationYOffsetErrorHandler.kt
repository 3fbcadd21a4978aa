/*
 * Swallows an IOException from a Preferences flow by emitting one empty snapshot, so downstream
 * mappers fall back to their defaults.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class CustomAvatarTranslationYOffsetErrorHandler() {
    suspend operator fun invoke(flowCollector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            flowCollector.emit(emptyPreferences())
        } else {
            // Non-IO throwables propagate unchanged.
            throw throwable
        }
    }
}
