/*
 * Builds the repository from RepositoryModule with a Room-backed DatabaseImpl. It checks that the
 * catalogue it loads matches the anime.json asset, and that two saved avatars come back from
 * getAllAvatars. The asset is parsed directly so the expected counts follow the file, not fixed
 * numbers.
 */
package com.example.repository

import com.example.common.AvatarEntityDTO
import com.example.repository.di.RepositoryModule
import com.example.roomdb.DatabaseImpl
import com.example.roomdb.di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    @Test
    fun savedAvatarsComeBackAndTheCatalogueIsLoaded() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // the catalogue asset comes with the app's resources
        val database = DatabaseModule.provideDatabase(context)
        val repository = RepositoryModule.provideRepoInterface(
            RepositoryModule.provideLoadContentData(context),
            RepositoryModule.providePreferencesManager(context),
            DatabaseImpl(DatabaseModule.provideAvatarDao(database))
        )

        val catalogue = JSONObject(context.assets.open("anime.json").bufferedReader().use { it.readText() })
        val categories = catalogue.getJSONArray("categories")
        // A delta of 0.0 demands an exactly equal aspect value.
        assertEquals(catalogue.getDouble("canvasAspect"), repository.animeFromJSON.canvasAspect, 0.0)
        assertEquals(categories.length(), repository.animeFromJSON.categories.size)
        // Items are compared by category index, so the repository must keep the asset's category
        // order as well as its item counts.
        repository.animeFromJSON.categories.forEachIndexed { i, category ->
            assertEquals(categories.getJSONObject(i).getJSONArray("items").length(), category.items.size)
        }

        repository.saveAvatar(AvatarEntityDTO(outfit = "outfit_1", hair = "hair_2", thumbnailPath = "a.png"))
        repository.saveAvatar(AvatarEntityDTO(outfit = "outfit_2", hair = "hair_1", thumbnailPath = "b.png"))
        val saved = repository.getAllAvatars().first()
        // Sorting makes the check independent of the order getAllAvatars returns.
        assertEquals(listOf("a.png", "b.png"), saved.map { it.thumbnailPath }.sorted())
        assertEquals(setOf("outfit_1" to "hair_2", "outfit_2" to "hair_1"), saved.map { it.outfit to it.hair }.toSet())
        // Two distinct uids mean each save created its own row and neither overwrote the other.
        assertEquals(2, saved.map { it.uid }.toSet().size)
        database.close()
    }
}
