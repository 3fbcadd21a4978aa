/*
 * Writes the float given at construction under the custom avatar Y translation offset key of the
 * preferences being edited, replacing whatever value was stored there before.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Update class for custom avatar Y offset.
 */
internal class CustomAvatarTranslationYOffsetUpdate(private val newOffset: Float) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferencesManager.CUSTOM_AVATAR_TRANSLATION_Y_OFFSET] = newOffset
    }
}
