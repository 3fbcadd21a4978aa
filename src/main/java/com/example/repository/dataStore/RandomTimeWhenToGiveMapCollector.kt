/*
 * Reads the stored time from each preferences snapshot and forwards it as a Long to the wrapped
 * collector.
 */
package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state apart from the downstream collector it forwards to.
 */
internal class RandomTimeWhenToGiveMapCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {

    /**
     * Передаёт дальше сохранённое время или 0, если значение не сохранено.
     * */
    override suspend fun emit(value: Preferences) =
        collector.emit(value[PreferencesManager.RANDOM_TIME_WHEN_TO_GIVE] ?: 0L)
}
