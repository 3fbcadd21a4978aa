/*
 * Maps each avatar category to the file-name prefix for its thumbnails and for its full content;
 * LoadContentData appends an item id to each prefix to build resource names.
 */
package com.example.contentmodule

import com.example.common.AvatarCategoryEnum

/**
 * Both when expressions have no else branch, so adding a category constant stops compilation until
 * it gets a prefix here.
 */
fun getThumbPrefix(categoryEnum: AvatarCategoryEnum) = when (categoryEnum) {
    AvatarCategoryEnum.Outfits -> "outfit_thumb_"
    AvatarCategoryEnum.Skins -> "skin_thumb_"
    AvatarCategoryEnum.Hair -> "hair_thumb_"
    AvatarCategoryEnum.HairAccessories -> "hair_acc_thumb_"
    AvatarCategoryEnum.Wings -> "wing_thumb_"
    AvatarCategoryEnum.Ears -> "ears_thumb_"
    AvatarCategoryEnum.Eyes -> "eye_thumb_"
    AvatarCategoryEnum.Mouths -> "mouth_thumb_"
    AvatarCategoryEnum.Eyebrows -> "eyebrow_thumb_"
    AvatarCategoryEnum.Accessories -> "acc_thumb_"
    AvatarCategoryEnum.Emotions -> "emotion_thumb_"
    AvatarCategoryEnum.Backgrounds -> "bg_thumb_"
}

fun getContentPrefix(categoryEnum: AvatarCategoryEnum) = when (categoryEnum) {
    AvatarCategoryEnum.Outfits -> "outfit_"
    // Skins has no content prefix, so a skin item with id 3 gets content name 3 while its
    // thumbnail is skin_thumb_3.
    AvatarCategoryEnum.Skins -> ""
    AvatarCategoryEnum.Hair -> "hair_"
    AvatarCategoryEnum.HairAccessories -> "hair_acc_"
    AvatarCategoryEnum.Wings -> "wing_"
    AvatarCategoryEnum.Ears -> "ears_"
    AvatarCategoryEnum.Eyes -> "eye_"
    AvatarCategoryEnum.Mouths -> "mouth_"
    AvatarCategoryEnum.Eyebrows -> "eyebrow_"
    AvatarCategoryEnum.Accessories -> "acc_"
    AvatarCategoryEnum.Emotions -> "emotion_"
    AvatarCategoryEnum.Backgrounds -> "bg_"
}
