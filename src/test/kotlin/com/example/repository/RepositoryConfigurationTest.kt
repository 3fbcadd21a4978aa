/*
 * Tests IRepositoryConfiguration as RepositoryModule builds it from a PreferencesManager and the
 * remote config. Values fall back to their defaults until cacheData stores text values, which are
 * then read back typed, including by a configuration built later. The stored random count replaces
 * the start default. A fresh configuration is built per call, and @Before clears the DataStore, so
 * each test begins from defaults.
 */
package com.example.repository

import androidx.datastore.preferences.core.edit
import com.example.common.randomNumberRewardForWaitingDefault
import com.example.common.randomStartDefault
import com.example.common.remoteAppUpdateDefault
import com.example.common.remoteAppUpdateRate
import com.example.common.remoteAppUpdateRateDefault
import com.example.common.remoteRandomForVideo
import com.example.common.remoteRandomTimeToWaitInSeconds
import com.example.repository.dataStore.PreferencesManager
import com.example.repository.di.RepositoryModule
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryConfigurationTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun preferences(): PreferencesManager = RepositoryModule.providePreferencesManager(context)

    /**
     * A new configuration on every call stands in for an app restart: anything that survives must
     * come from the DataStore.
     */
    private fun configuration(): IRepositoryConfiguration =
        RepositoryModule.provideRepositoryConfigurationInterface(preferences(), RepositoryModule.provideRemoteConfig())

    @Before
    fun clearStore() = runBlocking<Unit> { preferences().dataStore.edit { it.clear() } }

    @Test
    fun defaultsStandUntilACachedEditOverridesItsKey() = runBlocking {
        val configuration = configuration()
        assertEquals(randomNumberRewardForWaitingDefault, configuration.getRandomNumberRewardForWaiting().first())
        // getInAppUpdateType returns its value directly rather than as a flow.
        assertEquals(remoteAppUpdateDefault, configuration.getInAppUpdateType())

        // the editor hands its edits over as text
        configuration.cacheData(mapOf(remoteRandomTimeToWaitInSeconds to "60", remoteRandomForVideo to "true"))

        // remoteAppUpdateRate was not in the cached map, so it keeps its default. Meanwhile "60"
        // comes back as 60L and "true" as the Boolean true.
        val keys = listOf(remoteRandomTimeToWaitInSeconds, remoteRandomForVideo, remoteAppUpdateRate)
        assertEquals(
            mapOf(remoteRandomTimeToWaitInSeconds to 60L, remoteRandomForVideo to true, remoteAppUpdateRate to remoteAppUpdateRateDefault),
            configuration.getRequiredKeyValues(keys).first()
        )
        // a configuration made later (next start) still finds the cached edit
        assertEquals(60L, configuration().getRandomTimeToWaitInSeconds().first())
        assertTrue(configuration().getRandomFromVideo().first())
    }

    // The remaining random count is kept: the start number applies only until a count is stored.
    @Test
    fun randomCountComesBackAfterRestart() = runBlocking {
        // The default is an Int while the getter emits Long, hence toLong. Once 3 is stored it
        // replaces the default.
        assertEquals(randomStartDefault.toLong(), configuration().getRandomStartNumber().first())
        preferences().updateRandomNumber(3)
        assertEquals(3L, configuration().getRandomStartNumber().first())
    }
}
