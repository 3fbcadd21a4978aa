/*
 * Holds one avatar item's settings, fixed at construction, where each part's scale and translation
 * may be null, together with mutable fields assigned after the item is built.
 */
package com.example.common.avatar

data class Item(
    val backScale: BackScale?,
    val backTranslation: BackTranslation?,
    val defaultColor: String,
    val extraScale: ExtraScale?,
    val extraTranslation: ExtraTranslation?,
    val gender: String,
    val id: Int,
    val lashesScale: LashesScale?,
    val lashesTranslation: LashesTranslation?,
    val locked: Boolean,
    val position: Position?,
    val scale: Scale?,
    val showInShop: Boolean,
    val sparkleScale: SparkleScale?,
    val sparkleTranslation: SparkleTranslation?,
    val translation: Translation?,
    val whiteScale: WhiteScale?,
    val whiteTranslation: WhiteTranslation?
) {
    /**
     * These body properties are outside the data-class constructor, so equals, hashCode, toString
     * and copy ignore them, and copy resets them to their defaults.
     */
    var thumbData: Any? = null
    var contentData: Any? = null
    var avatarSexEnum: AvatarSexEnum = AvatarSexEnum.Male
    var eyeWhitePrefix: Any? = null
    var eyeSparklePrefix: Any? = null
    var eyeLashesPrefix: Any? = null
    var hairBackPrefix: Any? = null
    var wingBackPrefix: Any? = null
    var wingFrontPrefix: Any? = null
    var isUnlockedFromRewardVideo = false
}
