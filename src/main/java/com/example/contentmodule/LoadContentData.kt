/*
 * Loads the avatar catalogue from the bundled anime.json asset with Gson and fills in derived
 * fields. readAnimeData reads the text through getJsonDataFromAsset, parses it, then walks every
 * category and item to build resource names from the ContentUtils prefixes and to turn gender
 * strings into an enum.
 */
package com.example.contentmodule

import android.content.Context
import com.example.common.AvatarCategoryEnum
import com.example.common.avatar.AnimeFromJSON
import com.example.common.avatar.AvatarSexEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject

class LoadContentData @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * Reads the whole asset as one string; use closes the reader, and a read failure is printed
     * and returned as null.
     */
    private fun getJsonDataFromAsset(): String? {
        val jsonString: String
        try {
            jsonString = context.assets.open("anime.json").bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
        return jsonString
    }

    fun readAnimeData(): AnimeFromJSON {
        val gson = Gson()
        val listAnimeJSONType = object : TypeToken<AnimeFromJSON>() {}.type
        val animeDataFromJSON =
            gson.fromJson<AnimeFromJSON>(getJsonDataFromAsset(), listAnimeJSONType)

        animeDataFromJSON.categories.forEach {
            if (it.id == AvatarCategoryEnum.Outfits) {
                it.isFilterAvailable = true
            }
            // Example: item id 7 in Hair gets thumbData hair_thumb_7 and contentData hair_7; the
            // layer names below are set on every item, whatever its category.
            it.items.forEach { item ->
                item.thumbData = getThumbPrefix(it.id) + item.id
                item.contentData = getContentPrefix(it.id) + item.id
                // Only an exact lowercase male or female matches; any other gender value falls
                // back to Male.
                item.avatarSexEnum = when (item.gender) {
                    "male" -> AvatarSexEnum.Male
                    "female" -> AvatarSexEnum.Female
                    else -> AvatarSexEnum.Male
                }
                item.eyeWhitePrefix = "eye_white_" + item.id
                item.eyeSparklePrefix = "eye_sparkle_" + item.id
                item.eyeLashesPrefix = "eye_lashes_" + item.id
                item.hairBackPrefix = "hair_back_" + item.id
                item.wingBackPrefix = "wing_back_" + item.id
                item.wingFrontPrefix = "wing_front_" + item.id
            }
        }

        return animeDataFromJSON
    }
}
