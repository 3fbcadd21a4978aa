package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every snapshot to one Boolean. An absent key and a stored false look the same downstream.
 */
internal class InAppReviewMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    /**
     * Передаёт дальше признак показа In-App Review или false, если значение не сохранено.
     * */
    override suspend fun emit(value: Preferences) =
        collector.emit(value[PreferencesManager.IS_IN_APP_REVIEW_API_SHOWN] ?: false)
}
