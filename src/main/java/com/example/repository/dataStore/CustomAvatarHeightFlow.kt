/*
 * Maps each Preferences snapshot from the wrapped flow to the stored avatar height, emitting
 * exactly one Int per upstream snapshot, including empty ones.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomAvatarHeightFlow(private val flow: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect {
            // -1 when no height is stored
            collector.emit(it[PreferencesManager.CUSTOM_AVATAR_HEIGHT] ?: -1)
        }
    }
}
