package com.example.repository.dataStore

import androidx.datastore.preferences.core.edit

/**
 * Overwrites any stored number; returns only after the write completes.
 */
suspend fun PreferencesManager.updateRandomNumber(randomNumber: Int) {
    dataStore.edit { settings ->
        settings[PreferencesManager.ANIME_RANDOM_NUMBER] = randomNumber
    }
}
