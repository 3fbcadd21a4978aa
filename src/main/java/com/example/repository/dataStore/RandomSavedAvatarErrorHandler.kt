package com.example.repository.dataStore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обрабатывает ошибку IOException на текущем FlowCollector<Preferences>,
 * выдавая пустые настройки; прочие ошибки пробрасываются дальше.
 */
internal suspend fun FlowCollector<Preferences>.handleRandomSavedAvatarError(e: Throwable) {
    // A read IOException becomes an empty snapshot, which RandomSavedAvatarMapCollector would map
    // to "". Other errors propagate.
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
