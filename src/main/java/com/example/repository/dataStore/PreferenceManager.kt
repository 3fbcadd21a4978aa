/*
 * Names the app's Preferences DataStore and its string keys, and gives Context a delegated
 * property that returns one shared DataStore for that name.
 */
package com.example.repository.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

const val DATA_STORE_NAME = "AnimeAvatarCreatorDataName"

/**
 * These strings are the stored keys, so renaming one leaves values saved under the old name
 * unread.
 */
const val KEY_IS_IN_APP_REVIEW_API_SHOWN = "KEY_IS_IN_APP_REVIEW_API_SHOWN"
const val KEY_RANDOM_TIME_WHEN_TO_GIVE = "KEY_RANDOM_TIME_WHEN_TO_GIVE"
const val KEY_RANDOM_NUMBER = "KEY_RANDOM_NUMBER"
const val KEY_RANDOM_IS_REWARD_GIVEN = "KEY_RANDOM_IS_REWARD_GIVEN"
const val KEY_RANDOM_SAVED_AVATAR = "KEY_RANDOM_SAVED_AVATAR"

const val KEY_CACHE_DATA = "KEY_CACHE_DATA"

const val KEY_CUSTOM_AVATAR_HEIGHT = "KEY_CUSTOM_AVATAR_HEIGHT"
const val KEY_CUSTOM_AVATAR_WIDTH = "KEY_CUSTOM_AVATAR_WIDTH"
const val KEY_CUSTOM_AVATAR_TRANSLATION_X_OFFSET = "KEY_CUSTOM_AVATAR_TRANSLATION_X_OFFSET"
const val KEY_CUSTOM_AVATAR_TRANSLATION_Y_OFFSET = "KEY_CUSTOM_AVATAR_TRANSLATION_Y_OFFSET"

/**
 * Being internal limits this accessor to the module, and the preferencesDataStore delegate keeps a
 * single instance for this name.
 */
internal val Context.animeDataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)
