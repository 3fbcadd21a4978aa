package com.example.repository.dataStore

import androidx.datastore.preferences.core.edit

/**
 * Replaces the stored avatar string; the write is atomic and suspending.
 */
suspend fun PreferencesManager.updateRandomSavedAvatar(newValue: String) {
    dataStore.edit { settings ->
        settings[PreferencesManager.RANDOM_SAVED_AVATAR] = newValue
    }
}
