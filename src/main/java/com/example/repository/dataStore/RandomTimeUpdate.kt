package com.example.repository.dataStore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Update class for random time when to give reward.
 */
internal class RandomTimeUpdate(private val timeValue: Long) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // Stores timeValue unchanged, overwriting any earlier RANDOM_TIME_WHEN_TO_GIVE entry.
        mutablePreferences[PreferencesManager.RANDOM_TIME_WHEN_TO_GIVE] = timeValue
    }
}
