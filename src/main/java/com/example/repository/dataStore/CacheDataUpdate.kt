/*
 * Stores the string given at construction under the cache-data key of the preferences being
 * edited, replacing any earlier value.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Update class for cached data.
 */
internal class CacheDataUpdate(private val newValue: String) {
    suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferencesManager.CACHE_DATA] = newValue
    }
}
