package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every Preferences snapshot to one Int. A missing width comes out as -1.
 */
internal class CustomAvatarWidthMapCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {

    /**
     * Передаёт дальше ширину аватара или -1, если значение не сохранено.
     * */
    override suspend fun emit(value: Preferences) =
        collector.emit(value[PreferencesManager.CUSTOM_AVATAR_WIDTH] ?: -1)
}
