/*
 * Converts an avatar's twelve category selections between AvatarDataObject and AvatarEntityDTO,
 * where each category is stored as one JSON string column. It also answers per-category questions
 * about mandatory parts and colour. createAvatarEntityDTO runs createColumnData on each item, and
 * createAvatarDataObjectFromAvatarEntityDTO runs readFromColumnData on each column to rebuild the
 * items. A column that fails to build becomes an empty string, which reads back as a default
 * AvatarItemObject.
 */
package com.example.animeavatarmaker.utils

import com.example.common.AvatarCategoryEnum
import com.example.common.AvatarDataObject
import com.example.common.AvatarEntityDTO
import com.example.common.AvatarItemObject

import org.json.JSONException
import org.json.JSONObject

object AvatarEntitySingleton {

    /**
     * Process-wide flag; this object only stores it.
     */
    var isFromFinishScreen: Boolean = false

    /**
     * Each DTO field receives the JSON column of the matching category, and the thumbnail path is
     * copied as given.
     */
    fun createAvatarEntityDTO(
        avatarDataObject: AvatarDataObject,
        thumbnailPath: String
    ): AvatarEntityDTO {

        val avatarEntityDTO = AvatarEntityDTO()

        avatarEntityDTO.apply {
            outfit = createColumnData(avatarDataObject.outfitItem)
            skin = createColumnData(avatarDataObject.skinsItem)
            hair = createColumnData(avatarDataObject.hairItem)
            ear = createColumnData(avatarDataObject.earsItem)
            emotion = createColumnData(avatarDataObject.emotionsItem)
            eyebrow = createColumnData(avatarDataObject.eyebrowsItem)
            hairAccessories = createColumnData(avatarDataObject.hairAccessoriesItem)
            mouth = createColumnData(avatarDataObject.mouthsItem)
            wing = createColumnData(avatarDataObject.wingsItem)
            eye = createColumnData(avatarDataObject.eyesItem)
            accessories = createColumnData(avatarDataObject.accessoriesItem)
            background = createColumnData(avatarDataObject.backgroundsItem)

            // this. is needed because the parameter shares the DTO property's name inside apply.
            this.thumbnailPath = thumbnailPath

        }

        return avatarEntityDTO
    }

    /**
     * Example: selectedItemId 5 with itemListFiltered ids 3 and 5, the second unlocked from a
     * reward video, gives {"id":5,"isFromRewardVideo":true,...} plus the mandatory and colour
     * fields. A null list entry throws NullPointerException, which this catch does not handle.
     */
    fun createColumnData(avatarItemObject: AvatarItemObject): String {

        try {
            val jsonColumnData = JSONObject()

            jsonColumnData.put("id", avatarItemObject.selectedItemId)

            // Reward-unlock state comes from the matching filtered list entry; if the selected id
            // isn't listed, the index is -1 and the flag is written as false.
            val indexOfUnlockedItem =
                avatarItemObject.itemListFiltered.indexOfFirst { it!!.id == avatarItemObject.selectedItemId }

            jsonColumnData.put(
                "isFromRewardVideo",
                if (indexOfUnlockedItem != -1)
                    avatarItemObject.itemListFiltered[indexOfUnlockedItem]!!.isUnlockedFromRewardVideo
                else false
            )

            jsonColumnData.put("isMandatory", avatarItemObject.isMandatory)

            jsonColumnData.put("hasColor", avatarItemObject.hasColor)

            jsonColumnData.put("itemColor", avatarItemObject.itemColor)

            jsonColumnData.put("itemColorPosition", avatarItemObject.itemColorPosition)

            return jsonColumnData.toString()
        } catch (e: JSONException) {
            // The empty string later fails to parse in readFromColumnData, which maps it to a
            // default item.
            return ""
        }
    }

    /**
     * Each category is decoded independently, so one bad column resets only that category.
     */
    fun createAvatarDataObjectFromAvatarEntityDTO(avatarEntityDTO: AvatarEntityDTO): AvatarDataObject {

        return AvatarDataObject().apply {

            outfitItem = readFromColumnData(avatarEntityDTO.outfit)
            skinsItem = readFromColumnData(avatarEntityDTO.skin)
            hairItem = readFromColumnData(avatarEntityDTO.hair)
            earsItem = readFromColumnData(avatarEntityDTO.ear)
            emotionsItem = readFromColumnData(avatarEntityDTO.emotion)
            eyebrowsItem = readFromColumnData(avatarEntityDTO.eyebrow)
            hairAccessoriesItem = readFromColumnData(avatarEntityDTO.hairAccessories)
            mouthsItem = readFromColumnData(avatarEntityDTO.mouth)
            wingsItem = readFromColumnData(avatarEntityDTO.wing)
            eyesItem = readFromColumnData(avatarEntityDTO.eye)
            accessoriesItem = readFromColumnData(avatarEntityDTO.accessories)
            backgroundsItem = readFromColumnData(avatarEntityDTO.background)

            thumbnailPath = avatarEntityDTO.thumbnailPath

        }
    }

    /**
     * Reads id, isFromRewardVideo, hasColor, itemColor and itemColorPosition. A missing key, a
     * wrong type or an unparsable string, including the empty string, throws JSONException and
     * yields a default AvatarItemObject rather than a partly filled one.
     */
    fun readFromColumnData(columnData: String): AvatarItemObject {

        try {
            val jsonColumnObject = JSONObject(columnData)

            return AvatarItemObject().apply {

                selectedItemId = jsonColumnObject.getInt("id")

                isUnlockedFromRewardVideo = jsonColumnObject.getBoolean("isFromRewardVideo")

                hasColor = jsonColumnObject.getBoolean("hasColor")

                itemColor = jsonColumnObject.getInt("itemColor")

                itemColorPosition = jsonColumnObject.getInt("itemColorPosition")

            }
        } catch (e: JSONException) {
            return AvatarItemObject()
        }
    }

    /**
     * True for seven categories; Ears, Emotions, Wings, Accessories and HairAccessories fall to
     * else and are optional.
     */
    fun isMandatoryAvatarPart(category: AvatarCategoryEnum): Boolean {
        return when (category) {
            AvatarCategoryEnum.Backgrounds -> true
            AvatarCategoryEnum.Eyebrows -> true
            AvatarCategoryEnum.Mouths -> true
            AvatarCategoryEnum.Eyes -> true
            AvatarCategoryEnum.Hair -> true
            AvatarCategoryEnum.Skins -> true
            AvatarCategoryEnum.Outfits -> true
            else -> false
        }
    }

    /**
     * Outfits, Ears, Emotions, Accessories and HairAccessories fall to else and are not
     * colourable.
     */
    fun avatarPartHasColor(category: AvatarCategoryEnum): Boolean {
        return when (category) {
            AvatarCategoryEnum.Wings -> true
            AvatarCategoryEnum.Skins -> true
            AvatarCategoryEnum.Eyes -> true
            AvatarCategoryEnum.Backgrounds -> true
            AvatarCategoryEnum.Hair -> true
            AvatarCategoryEnum.Mouths -> true
            AvatarCategoryEnum.Eyebrows -> true
            else -> return false
        }
    }

    /**
     * The when has no else, so adding an AvatarCategoryEnum constant fails to compile until it is
     * mapped here.
     */
    fun getAvatarItemObjectViaCategory(
        avatarCategoryEnum: AvatarCategoryEnum,
        avatarDataObject: AvatarDataObject
    ): AvatarItemObject =
        when (avatarCategoryEnum) {
            AvatarCategoryEnum.Eyebrows -> avatarDataObject.eyebrowsItem
            AvatarCategoryEnum.Skins -> avatarDataObject.skinsItem
            AvatarCategoryEnum.Outfits -> avatarDataObject.outfitItem
            AvatarCategoryEnum.Hair -> avatarDataObject.hairItem
            AvatarCategoryEnum.Mouths -> avatarDataObject.mouthsItem
            AvatarCategoryEnum.Backgrounds -> avatarDataObject.backgroundsItem
            AvatarCategoryEnum.Accessories -> avatarDataObject.accessoriesItem
            AvatarCategoryEnum.HairAccessories -> avatarDataObject.hairAccessoriesItem
            AvatarCategoryEnum.Wings -> avatarDataObject.wingsItem
            AvatarCategoryEnum.Ears -> avatarDataObject.earsItem
            AvatarCategoryEnum.Emotions -> avatarDataObject.emotionsItem
            AvatarCategoryEnum.Eyes -> avatarDataObject.eyesItem
        }
}
