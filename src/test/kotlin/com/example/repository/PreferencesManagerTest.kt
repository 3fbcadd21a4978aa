/*
 * Writes avatar-making and random-reward values through one PreferencesManager and reads them back
 * through a second one. This shows that the values live in the shared DataStore and not in the
 * writing instance. The second test pins down the in-app review flag, whose read side starts true
 * on an empty store.
 */
package com.example.repository

import androidx.datastore.preferences.core.edit
import com.example.repository.di.RepositoryModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun avatarMakingPreferencesReadBackFromANewInstance() = runBlocking {
        val writer = RepositoryModule.providePreferencesManager(context)
        writer.updateCustomAvatarWidth(480)
        writer.updateCustomAvatarHeight(640)
        writer.updateCustomAvatarTranslationXOffset(12.5f)
        writer.updateCustomAvatarTranslationYOffset(-3f)
        // The stored time is read back through both the getter function and the property, so the
        // two read paths must agree.
        writer.startRandomTime(1_700_000_000_000L)
        writer.updateIsRandomRewardGiven(false)
        writer.updateRandomNumber(7)
        writer.updateRandomSavedAvatar("""{"isSaved":true,"outfit":2}""")

        // A second manager from the same module and context reads the same store, so it stands in
        // for a fresh start.
        val reader = RepositoryModule.providePreferencesManager(context)
        assertEquals(480, reader.getCustomAvatarWidth().first())
        assertEquals(640, reader.getCustomAvatarHeight().first())
        // 12.5 and -3 are exact in binary floating point, so comparing the boxed Float with equals
        // has no rounding problem.
        assertEquals(12.5f, reader.getCustomAvatarTranslationXOffset().first())
        assertEquals(-3f, reader.getCustomAvatarTranslationYOffset().first())
        assertEquals(1_700_000_000_000L, reader.getRandomTimeWhenToGive().first())
        assertEquals(1_700_000_000_000L, reader.randomTimeWhenToGive.first())
        assertFalse(reader.isRandomRewardGiven().first())
        assertFalse(reader.isRandomRewardGiven.first())
        assertEquals(7, reader.getCurrentRandomNumber().first())
        assertEquals("""{"isSaved":true,"outfit":2}""", reader.randomSavedAvatar.first())
    }

    // Callers read the flag as "review still to be shown" and set it to shown after the review.
    @Test
    fun inAppReviewIsForShowUntilMarkedShown() = runBlocking {
        val preferences = RepositoryModule.providePreferencesManager(context)
        // Clearing the store first drops any flag left by other tests, so the absent-key default
        // is what gets read.
        preferences.dataStore.edit { it.clear() }
        assertTrue(preferences.getInAppReviewAPI().first())

        // Storing true makes both the getter and the property read false. The read side therefore
        // reports the inverse of the stored value: an absent key reads true, and a stored true
        // reads false.
        preferences.updateInAppReviewAPI(true)
        assertFalse(preferences.getInAppReviewAPI().first())
        assertFalse(preferences.inAppReviewAPI.first())
    }
}
