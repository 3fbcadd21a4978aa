/*
 * Each stored value has a typed key in the companion object. Writers suspend inside dataStore.edit
 * and either set the key inline or pass the mutable preferences to a per-call helper such as
 * CustomAvatarWidthUpdate. Readers attach an error handler to dataStore.data with catch, then turn
 * the preferences into a value, inline or through a helper such as CustomAvatarWidthMapFlow. Every
 * reader call or property read builds a new flow.
 */
package com.example.repository.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Reads and writes the app's preferences. Every instance works on the one process-wide
 * animeDataStore, so a new instance reads what an earlier one wrote.
 */
class PreferencesManager(context: Context) {

    /**
     * Public, so other code can read or edit these keys directly, without going through the
     * methods below.
     */
    val dataStore: DataStore<Preferences> = context.animeDataStore

    /**
     * Each key takes its name from its KEY_ constant; renaming one would leave values stored under
     * the old name unread.
     */
    companion object {
        val IS_IN_APP_REVIEW_API_SHOWN = booleanPreferencesKey(KEY_IS_IN_APP_REVIEW_API_SHOWN)
        val RANDOM_TIME_WHEN_TO_GIVE = longPreferencesKey(KEY_RANDOM_TIME_WHEN_TO_GIVE)
        val ANIME_RANDOM_NUMBER = intPreferencesKey(KEY_RANDOM_NUMBER)
        val RANDOM_IS_REWARD_GIVEN = booleanPreferencesKey(KEY_RANDOM_IS_REWARD_GIVEN)
        val RANDOM_SAVED_AVATAR = stringPreferencesKey(KEY_RANDOM_SAVED_AVATAR)
        val CACHE_DATA = stringPreferencesKey(KEY_CACHE_DATA)
        val CUSTOM_AVATAR_HEIGHT = intPreferencesKey(KEY_CUSTOM_AVATAR_HEIGHT)
        val CUSTOM_AVATAR_WIDTH = intPreferencesKey(KEY_CUSTOM_AVATAR_WIDTH)
        val CUSTOM_AVATAR_TRANSLATION_X_OFFSET = floatPreferencesKey(KEY_CUSTOM_AVATAR_TRANSLATION_X_OFFSET)
        val CUSTOM_AVATAR_TRANSLATION_Y_OFFSET = floatPreferencesKey(KEY_CUSTOM_AVATAR_TRANSLATION_Y_OFFSET)
    }

    // Custom avatar size and offsets
    suspend fun updateCustomAvatarWidth(newWidth: Int) {
        // One edit transaction per call; CustomAvatarWidthUpdate gets the mutable preferences and
        // makes the change, which is written before this returns.
        dataStore.edit { CustomAvatarWidthUpdate(newWidth)(it) }
    }

    suspend fun updateCustomAvatarHeight(newHeight: Int) {
        dataStore.edit { CustomAvatarHeightUpdate(newHeight)(it) }
    }

    suspend fun updateCustomAvatarTranslationXOffset(newOffset: Float) {
        dataStore.edit { CustomAvatarTranslationXOffsetUpdate(newOffset)(it) }
    }

    suspend fun updateCustomAvatarTranslationYOffset(newOffset: Float) {
        dataStore.edit { CustomAvatarTranslationYOffsetUpdate(newOffset)(it) }
    }

    /**
     * catch covers only failures of dataStore.data itself; an exception raised inside
     * CustomAvatarWidthMapFlow, after the catch, never reaches handleCustomAvatarWidthError.
     */
    fun getCustomAvatarWidth(): Flow<Int> =
        CustomAvatarWidthMapFlow(dataStore.data.catch { handleCustomAvatarWidthError(it) })

    /**
     * A new CustomAvatarHeightErrorHandler is made for each failure and called with the flow
     * collector and the exception, so it can emit a replacement or rethrow.
     */
    fun getCustomAvatarHeight(): Flow<Int> =
        CustomAvatarHeightFlow(dataStore.data.catch { CustomAvatarHeightErrorHandler()(this, it) })

    fun getCustomAvatarTranslationXOffset(): Flow<Float> =
        CustomAvatarTranslationXOffsetFlow(dataStore.data.catch { CustomAvatarTranslationXOffsetErrorHandler()(this, it) })

    fun getCustomAvatarTranslationYOffset(): Flow<Float> =
        CustomAvatarTranslationYOffsetFlow(dataStore.data.catch { CustomAvatarTranslationYOffsetErrorHandler()(this, it) })

    // Random avatar: time when the waiting reward is due, reward-given flag, remaining count
    suspend fun startRandomTime(timeValue: Long) {
        // RandomTimeUpdate gets the mutable preferences inside one edit transaction.
        dataStore.edit { RandomTimeUpdate(timeValue)(it) }
    }

    /**
     * This reader, the reward-given flag and the in-app review flag are offered both as a function
     * and as a property, since callers use both forms.
     */
    fun getRandomTimeWhenToGive(): Flow<Long> =
        RandomTimeWhenToGiveMapFlow(dataStore.data.catch { RandomTimeWhenToGiveErrorHandler()(this, it) })

    /**
     * Without JvmName, the getter would take the JVM name getRandomTimeWhenToGive and clash with
     * the function of that name; each read builds a new flow.
     */
    @get:JvmName("randomTimeWhenToGiveFlow")
    val randomTimeWhenToGive: Flow<Long>
        get() = getRandomTimeWhenToGive()

    fun isRandomRewardGiven(): Flow<Boolean> =
        RandomRewardGivenFlow(dataStore.data.catch { RandomRewardGivenErrorHandler()(this, it) })

    /**
     * DataStore edit is atomic and suspends until the new value is persisted.
     */
    suspend fun updateIsRandomRewardGiven(isGiven: Boolean) {
        dataStore.edit { settings ->
            settings[RANDOM_IS_REWARD_GIVEN] = isGiven
        }
    }

    /**
     * Without JvmName, this getter's JVM name, isRandomRewardGiven, would clash with the function
     * of the same name.
     */
    @get:JvmName("isRandomRewardGivenFlow")
    val isRandomRewardGiven: Flow<Boolean>
        get() = isRandomRewardGiven()

    /**
     * Overwrites any stored number; returns only after the write completes.
     */
    suspend fun updateRandomNumber(randomNumber: Int) {
        dataStore.edit { settings ->
            settings[ANIME_RANDOM_NUMBER] = randomNumber
        }
    }

    /**
     * The count stored by updateRandomNumber, null until one is stored.
     */
    fun getCurrentRandomNumber(): Flow<Int?> =
        dataStore.data.catch { CurrentRandomNumberErrorHandler()(this, it) }.map { it[ANIME_RANDOM_NUMBER] }

    // Saved random avatar (JSON written by updateRandomSavedAvatar)
    val randomSavedAvatar: Flow<String>
        get() = RandomSavedAvatarMapFlow(dataStore.data.catch { handleRandomSavedAvatarError(it) })

    /**
     * Replaces the stored avatar string; the write is atomic and suspending.
     */
    suspend fun updateRandomSavedAvatar(newValue: String) {
        dataStore.edit { settings ->
            settings[RANDOM_SAVED_AVATAR] = newValue
        }
    }

    // In-app review
    suspend fun updateInAppReviewAPI(isShown: Boolean) {
        // getInAppReviewAPI negates whatever InAppReviewMapFlow emits, so a stored value that
        // reads as true reaches that reader's callers as false.
        dataStore.edit { InAppReviewApiUpdate(isShown)(it) }
    }

    /**
     * True while the review is still to be shown: the key stores whether it was shown, and
     * callers read this as "for show".
     */
    fun getInAppReviewAPI(): Flow<Boolean> =
        InAppReviewMapFlow(dataStore.data.catch { handleInAppReviewError(it) }).map { isShown -> !isShown }

    /**
     * JvmName keeps this getter from clashing with getInAppReviewAPI on the JVM.
     */
    @get:JvmName("inAppReviewAPIFlow")
    val inAppReviewAPI: Flow<Boolean>
        get() = getInAppReviewAPI()

    // Values edited in the remote-config editor, as one JSON object
    suspend fun updateCacheData(newValue: String) {
        // CacheDataUpdate makes the change in one transaction; active collectors of cacheData then
        // receive the updated string.
        dataStore.edit { CacheDataUpdate(newValue)(it) }
    }

    /**
     * An IOException while reading is swapped for empty preferences, so the flow emits the
     * missing-key fallback instead of failing; any other exception is rethrown to the collector.
     */
    val cacheData: Flow<String>
        get() = dataStore.data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }
            .map { it[CACHE_DATA] ?: "" }
}
