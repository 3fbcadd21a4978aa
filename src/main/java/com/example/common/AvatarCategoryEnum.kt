package com.example.common

import com.google.gson.annotations.SerializedName

/**
 * AvatarCategoryEnum contains all names of all categories of an Avatar.
 * For every Category is a SerializedName for the Json configuration import
 * added.
 */

enum class AvatarCategoryEnum {

    /**
     * Gson reads each constant from its lowercase JSON key, so renaming a constant is safe but
     * changing a key breaks configuration import.
     */
    @SerializedName("outfits")
    Outfits,
    @SerializedName("skins")
    Skins,
    @SerializedName("hair")
    Hair,
    @SerializedName("hairAccessories")
    HairAccessories,
    @SerializedName("wings")
    Wings,
    @SerializedName("ears")
    Ears,
    @SerializedName("eyes")
    Eyes,
    @SerializedName("mouths")
    Mouths,
    @SerializedName("eyebrows")
    Eyebrows,
    @SerializedName("accessories")
    Accessories,
    @SerializedName("emotions")
    Emotions,
    @SerializedName("backgrounds")
    Backgrounds,
}
