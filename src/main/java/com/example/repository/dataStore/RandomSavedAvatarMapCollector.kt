package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every snapshot to one String. An absent key and a stored empty string look the same.
 */
internal class RandomSavedAvatarMapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {

    /**
     * Передаёт дальше сохранённый аватар или пустую строку, если значение не сохранено.
     * */
    override suspend fun emit(value: Preferences) =
        collector.emit(value[PreferencesManager.RANDOM_SAVED_AVATAR] ?: "")
}
