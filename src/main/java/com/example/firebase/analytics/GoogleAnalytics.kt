/*
 * Sends app events to Firebase Analytics, one event per public method. Each method packs its
 * arguments into a Bundle under fixed keys and logs it on the default FirebaseAnalytics instance
 * taken at construction. Category arguments are first turned into integer codes by
 * getCategoryViaPosition. The class holds no other state, so its methods can be called in any
 * order.
 */
package com.example.firebase.analytics

import android.os.Bundle
import com.example.common.AvatarCategoryEnum
import com.example.common.analytics.GoogleAnalyticsValues
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject

/**
 * The empty injected constructor lets the dependency injector build this class without any
 * arguments.
 */
class GoogleAnalytics @Inject constructor(
) {
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        val bundle = Bundle().also {
            it.putString("screen", onWhatScreen)
            it.putInt("action", actionID)
        }
        firebaseAnalytics.logEvent("screen_action", bundle)
    }

    /**
     * A null category is still logged, with code 1 from the fallback branch.
     */
    fun categorySelectedActionEvent(avatarEnum: AvatarCategoryEnum?) {
        val bundle = Bundle().also {
            it.putInt("category", getCategoryViaPosition(avatarEnum))
        }
        firebaseAnalytics.logEvent("category_selected", bundle)
    }

    fun itemSelectedActionEvent(avatarEnum: AvatarCategoryEnum?, index: Int) {
        val bundle = Bundle().also {
            it.putInt("category", getCategoryViaPosition(avatarEnum))
            it.putInt("index", index)
        }
        firebaseAnalytics.logEvent("item_selected", bundle)
    }

    /**
     * isAvatarUnlocked goes under the key avatar, next to the category code and item index of the
     * same selection.
     */
    fun videoWatchedActionEvent(isAvatarUnlocked: Boolean, avatarEnum: AvatarCategoryEnum?, index: Int) {
        val bundle = Bundle().also {
            it.putBoolean("avatar", isAvatarUnlocked)
            it.putInt("category", getCategoryViaPosition(avatarEnum))
            it.putInt("index", index)
        }
        firebaseAnalytics.logEvent("video_watched", bundle)
    }

    /**
     * The three takeover events share one bundle shape, a single placementId string, and differ
     * only in event name.
     */
    fun takeoverShow(placementId: String) {
        val bundle = Bundle().also {
            it.putString("placementId", placementId)
        }
        firebaseAnalytics.logEvent("takeoverShow", bundle)
    }

    fun takeoverHide(placementId: String) {
        val bundle = Bundle().also {
            it.putString("placementId", placementId)
        }
        firebaseAnalytics.logEvent("takeoverHide", bundle)
    }

    fun takeoverClick(placementId: String) {
        val bundle = Bundle().also {
            it.putString("placementId", placementId)
        }
        firebaseAnalytics.logEvent("takeoverClick", bundle)
    }

    /**
     * Turns a category into the integer code stored under the category key; each enum constant
     * maps to a named GoogleAnalyticsValues constant, and since all constants are listed, only
     * null reaches else and yields 1.
     */
    private fun getCategoryViaPosition(avatarEnum: AvatarCategoryEnum?): Int = when (avatarEnum) {
        AvatarCategoryEnum.Outfits -> GoogleAnalyticsValues.clothers
        AvatarCategoryEnum.Skins -> GoogleAnalyticsValues.skin
        AvatarCategoryEnum.Hair -> GoogleAnalyticsValues.hair
        AvatarCategoryEnum.HairAccessories -> GoogleAnalyticsValues.hats
        AvatarCategoryEnum.Wings -> GoogleAnalyticsValues.tie
        AvatarCategoryEnum.Ears -> GoogleAnalyticsValues.ears
        AvatarCategoryEnum.Eyes -> GoogleAnalyticsValues.eyes
        AvatarCategoryEnum.Mouths -> GoogleAnalyticsValues.mouth
        AvatarCategoryEnum.Eyebrows -> GoogleAnalyticsValues.eyebrows
        AvatarCategoryEnum.Accessories -> GoogleAnalyticsValues.glasses
        AvatarCategoryEnum.Emotions -> GoogleAnalyticsValues.blash
        AvatarCategoryEnum.Backgrounds -> GoogleAnalyticsValues.background
        else -> 1
    }
}
