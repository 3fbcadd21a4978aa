/*
 * Handles a Preferences read failure by emitting one empty snapshot for an IOException, letting
 * collection continue with every key absent.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class CustomAvatarTranslationXOffsetErrorHandler () {
    suspend operator fun invoke(flowCollector: FlowCollector<Preferences>, throwable: Throwable) {
        if (throwable is IOException) {
            flowCollector.emit(emptyPreferences())
        } else {
            // Every other throwable is rethrown unchanged.
            throw throwable
        }
    }
}
