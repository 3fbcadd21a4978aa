/*
 * Loads the bundled anime catalogue through LoadContentData and checks the result. Categories must
 * come back one per AvatarCategoryEnum value, in declaration order, and only Outfits offers a
 * filter. Item resource names are built from the item id. Outfits must mix male and female items,
 * and every category must hold both free and locked items.
 */
package com.example.contentmodule

import com.example.common.AvatarCategoryEnum
import com.example.common.avatar.AvatarSexEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadContentDataTest {

    @Test
    fun catalogueLoadsEveryCategoryWithDerivedNames() {
        val anime = LoadContentData(RuntimeEnvironment.getApplication()).readAnimeData()

        // The mapped ids must equal the enum's values in declaration order, so a duplicated,
        // missing or reordered category fails.
        assertEquals(AvatarCategoryEnum.values().toList(), anime.categories.map { it.id })
        val byId = anime.categories.associateBy { it.id }
        assertTrue(byId.getValue(AvatarCategoryEnum.Outfits).isFilterAvailable)
        assertFalse(byId.getValue(AvatarCategoryEnum.Hair).isFilterAvailable)

        // For hair id 1 the thumbnail, content and back-layer names all end in that id:
        // hair_thumb_1, hair_1 and hair_back_1. Skins are the exception, and use the bare id as
        // their content name.
        val hair = byId.getValue(AvatarCategoryEnum.Hair).items.first { it.id == 1 }
        assertEquals("hair_thumb_1", hair.thumbData)
        assertEquals("hair_1", hair.contentData)
        assertEquals("hair_back_1", hair.hairBackPrefix)
        assertEquals("1", byId.getValue(AvatarCategoryEnum.Skins).items.first().contentData)
        assertEquals(
            setOf(AvatarSexEnum.Male, AvatarSexEnum.Female),
            byId.getValue(AvatarCategoryEnum.Outfits).items.map { it.avatarSexEnum }.toSet()
        )
        // A category with no items fails here, because both any checks return false on an empty
        // list.
        anime.categories.forEach { category ->
            assertTrue(category.items.any { !it.locked } && category.items.any { it.locked })
        }
    }
}
