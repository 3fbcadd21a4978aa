/*
 * Stores the integer given at construction under the custom avatar height key of the preferences
 * being edited, replacing any earlier value.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Update class for custom avatar height.
 */
internal class CustomAvatarHeightUpdate(private val newHeight: Int) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferencesManager.CUSTOM_AVATAR_HEIGHT] = newHeight
    }
}
