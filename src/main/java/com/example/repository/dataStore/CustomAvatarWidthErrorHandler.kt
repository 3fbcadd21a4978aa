package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обрабатывает ошибку IOException на текущем FlowCollector<Preferences>,
 * выдавая пустые настройки; прочие ошибки пробрасываются дальше.
 */
internal suspend fun FlowCollector<Preferences>.handleCustomAvatarWidthError(e: Throwable) {
    // Only IOException is replaced by an empty snapshot, so downstream mappers see their defaults.
    // Other errors still propagate.
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
