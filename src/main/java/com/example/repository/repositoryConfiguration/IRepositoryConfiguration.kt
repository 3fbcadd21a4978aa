/*
 * Declares the configuration source the repository reads from. Seven getters return Flows, and
 * some of them suspend, while other getters return plain values directly; maps of values can be
 * pushed in through manual updates or caching.
 */
package com.example.repository.repositoryConfiguration

import com.example.repository.dataStore.PreferencesManager

import kotlinx.coroutines.flow.Flow

interface IRepositoryConfiguration {
    suspend fun getRandomNumberRewardForWaiting(): Flow<Long>
    suspend fun getRandomNumberToGiveForRewardVideo(): Flow<Long>
    suspend fun getRandomAdShow(): Flow<Boolean>
    suspend fun getRandomTimeToWaitInSeconds(): Flow<Long>
    suspend fun getRandomFromVideo(): Flow<Boolean>
    /**
     * Map values are typed Any, so each caller must cast every value to the type it expects for
     * that key.
     */
    suspend fun getRequiredKeyValues(requiredKeys: List<String>): Flow<Map<String, Any>>
    fun manuallyUpdateConfiguration(updatedValues: Map<String, Any>)

    fun getDataStoreInstance(): PreferencesManager

    fun getRandomStartNumber(): Flow<Long>

    fun cacheData(hashMap: Map<String, Any>)
    fun getInAppUpdateRate(): Long
    fun getHasVideoPopupNext(): Boolean
    fun getHasVideoPopupItem(): Boolean
    fun getInAppUpdateType(): String
}
