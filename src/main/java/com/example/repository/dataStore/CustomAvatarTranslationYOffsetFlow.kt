/*
 * Maps each upstream Preferences snapshot to the stored vertical avatar offset, emitting one Float
 * per snapshot; an empty snapshot yields the default.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomAvatarTranslationYOffsetFlow(private val flow: Flow<Preferences>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect {
            // -1 when no offset is stored
            collector.emit(it[PreferencesManager.CUSTOM_AVATAR_TRANSLATION_Y_OFFSET] ?: -1.0f)
        }
    }
}
