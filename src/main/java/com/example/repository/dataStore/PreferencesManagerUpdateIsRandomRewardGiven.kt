package com.example.repository.dataStore

import androidx.datastore.preferences.core.edit

/**
 * DataStore edit is atomic and suspends until the new value is persisted.
 */
suspend fun PreferencesManager.updateIsRandomRewardGiven(isGiven: Boolean) {
    dataStore.edit { settings ->
        settings[PreferencesManager.RANDOM_IS_REWARD_GIVEN] = isGiven
    }
}
