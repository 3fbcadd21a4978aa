/*
 * Resolves remote-config values key by key from two layers of edits over RemoteConfigImpl: a JSON
 * string kept by PreferencesManager and an in-memory map, merged in editedValues with the
 * in-memory map on top. cacheData writes both layers, while manuallyUpdateConfiguration writes
 * only the in-memory one, so its edits end with the process. The Flow getters recompute whenever
 * either layer changes; the plain getters block the calling thread for the first merged map.
 */
package com.example.repository.repositoryConfiguration

import com.example.common.hasVideoPopupItem
import com.example.common.hasVideoPopupItemDefault
import com.example.common.hasVideoPopupNext
import com.example.common.hasVideoPopupNextDefault
import com.example.common.randomNumberRewardForRewardVideoDefault
import com.example.common.randomNumberRewardForWaitingDefault
import com.example.common.randomStartDefault
import com.example.common.randomTimeToWaitInSecondsDefault
import com.example.common.remoteAppUpdate
import com.example.common.remoteAppUpdateDefault
import com.example.common.remoteAppUpdateRate
import com.example.common.remoteAppUpdateRateDefault
import com.example.common.remoteRandomAdShow
import com.example.common.remoteRandomAdShowDefault
import com.example.common.remoteRandomForVideo
import com.example.common.remoteRandomForVideoDefault
import com.example.common.remoteRandomNumberRewardForRewardVideo
import com.example.common.remoteRandomNumberRewardForWaiting
import com.example.common.remoteRandomStartNumber
import com.example.common.remoteRandomTimeToWaitInSeconds
import com.example.firebase.remoteConfig.RemoteConfigImpl
import com.example.repository.dataStore.PreferencesManager
import com.example.repository.helpers.toMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

/**
 * Each value is the remote-config value of its key, unless an edit (cached through cacheData or
 * applied through manuallyUpdateConfiguration) overrides it.
 */
class RepositoryConfiguration(
    private val preferencesManager: PreferencesManager,
    private val firebaseRemoteConfig: RemoteConfigImpl,
) : IRepositoryConfiguration {

    // The remote-config keys with their defaults; a default's type is its key's type.
    private val defaults: Map<String, Any> = mapOf(
        remoteRandomStartNumber to randomStartDefault.toLong(),
        remoteRandomNumberRewardForRewardVideo to randomNumberRewardForRewardVideoDefault,
        remoteRandomNumberRewardForWaiting to randomNumberRewardForWaitingDefault,
        remoteRandomTimeToWaitInSeconds to randomTimeToWaitInSecondsDefault,
        remoteRandomForVideo to remoteRandomForVideoDefault,
        remoteRandomAdShow to remoteRandomAdShowDefault,
        remoteAppUpdate to remoteAppUpdateDefault,
        remoteAppUpdateRate to remoteAppUpdateRateDefault,
        hasVideoPopupItem to hasVideoPopupItemDefault,
        hasVideoPopupNext to hasVideoPopupNextDefault,
    )

    // Edits applied in this process
    private val manualValues = MutableStateFlow<Map<String, Any>>(emptyMap())

    // Cached edits, overridden by those applied in this process
    private val editedValues: Flow<Map<String, Any>> =
        combine(preferencesManager.cacheData, manualValues) { cached, manual -> parseCache(cached) + manual }

    init {
        // Runs after the property initializers above, so the full defaults map is handed over when
        // the object is built.
        firebaseRemoteConfig.setDefaults(defaults)
    }

    private fun parseCache(json: String): Map<String, Any> = try {
        // An empty cache and text that does not parse as a JSON object both give no edits, so a
        // broken cache leaves the remote values in force instead of throwing.
        if (json.isEmpty()) emptyMap() else toMap(JSONObject(json))
    } catch (e: JSONException) {
        emptyMap()
    }

    /**
     * Edits arrive as text from the editor: an edit counts when it reads as the key's type.
     * Null for a key that is not a remote-config key.
     */
    private fun valueOf(key: String, edited: Map<String, Any>): Any? {
        // Keys absent from defaults return null before any remote read; getRequiredKeyValues
        // relies on this to drop them.
        val default = defaults[key] ?: return null
        val text = edited[key]?.toString()
        // For a Long key the edit "7" gives 7, while "7.5" or "abc" parse to null and getLong is
        // read instead; toString lets an edit stored as 7L count as "7". A Boolean edit counts
        // only as exactly "true" or "false", so "True" falls back; a String key takes any edit.
        return when (default) {
            is Long -> text?.toLongOrNull() ?: firebaseRemoteConfig.getLong(key)
            is Boolean -> text?.toBooleanStrictOrNull() ?: firebaseRemoteConfig.getBoolean(key)
            else -> text ?: firebaseRemoteConfig.getString(key)
        }
    }

    /**
     * Meant only for keys whose default is a Long, since valueOf then yields a Long;
     * distinctUntilChanged stops edits to other keys from re-emitting the same number.
     */
    private fun longFlow(key: String): Flow<Long> =
        editedValues.map { valueOf(key, it) as Long }.distinctUntilChanged()

    private fun booleanFlow(key: String): Flow<Boolean> =
        editedValues.map { valueOf(key, it) as Boolean }.distinctUntilChanged()

    /**
     * first waits until both layers have a value; the StateFlow has one at once, so the wait is
     * for the first cache string from PreferencesManager.
     */
    private fun currentValue(key: String): Any? = valueOf(key, runBlocking { editedValues.first() })

    override suspend fun getRandomNumberRewardForWaiting(): Flow<Long> = longFlow(remoteRandomNumberRewardForWaiting)

    override suspend fun getRandomNumberToGiveForRewardVideo(): Flow<Long> = longFlow(remoteRandomNumberRewardForRewardVideo)

    override suspend fun getRandomAdShow(): Flow<Boolean> = booleanFlow(remoteRandomAdShow)

    override suspend fun getRandomTimeToWaitInSeconds(): Flow<Long> = longFlow(remoteRandomTimeToWaitInSeconds)

    override suspend fun getRandomFromVideo(): Flow<Boolean> = booleanFlow(remoteRandomForVideo)

    /**
     * There is no distinctUntilChanged here, so every edit emits a new map; unknown keys are left
     * out, and a key listed twice appears once.
     */
    override suspend fun getRequiredKeyValues(requiredKeys: List<String>): Flow<Map<String, Any>> =
        editedValues.map { edited ->
            requiredKeys.mapNotNull { key -> valueOf(key, edited)?.let { key to it } }.toMap()
        }

    override fun manuallyUpdateConfiguration(updatedValues: Map<String, Any>) {
        // update applies the merge atomically, so concurrent calls both keep their keys; for a key
        // present in both maps the new value wins.
        manualValues.update { it + updatedValues }
    }

    override fun getDataStoreInstance(): PreferencesManager = preferencesManager

    /**
     * The remaining count stored through updateRandomNumber; the configured start number until a
     * count is stored.
     */
    override fun getRandomStartNumber(): Flow<Long> =
        combine(preferencesManager.getCurrentRandomNumber(), longFlow(remoteRandomStartNumber)) { current, start ->
            current?.toLong() ?: start
        }

    /**
     * Stores the edits over the earlier cached ones, so they hold after a restart, and applies them
     * now. Blocks until written (the caller runs it on an IO thread).
     */
    override fun cacheData(hashMap: Map<String, Any>) {
        runBlocking {
            // New edits go over the stored ones: stored a=1, b=2 plus b=3 writes a=1, b=3.
            val cached = parseCache(preferencesManager.cacheData.first()) + hashMap
            preferencesManager.updateCacheData(JSONObject(cached).toString())
        }
        // Applied in memory after the write so the values hold at once; if the write throws, the
        // exception leaves runBlocking and nothing is applied.
        manuallyUpdateConfiguration(hashMap)
    }

    /**
     * Each cast holds because the key's default has that type, Long here and Boolean or String in
     * the getters below; each call blocks as currentValue does.
     */
    override fun getInAppUpdateRate(): Long = currentValue(remoteAppUpdateRate) as Long

    override fun getHasVideoPopupNext(): Boolean = currentValue(hasVideoPopupNext) as Boolean

    override fun getHasVideoPopupItem(): Boolean = currentValue(hasVideoPopupItem) as Boolean

    override fun getInAppUpdateType(): String = currentValue(remoteAppUpdate) as String
}
