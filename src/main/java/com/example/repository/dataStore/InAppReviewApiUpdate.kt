package com.example.repository.dataStore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Update class for in-app review API shown preference.
 */
internal class InAppReviewApiUpdate(private val newValue: Boolean) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        // Writes either value, so passing false can clear the shown flag.
        mutablePreferences[PreferencesManager.IS_IN_APP_REVIEW_API_SHOWN] = newValue
    }
}
