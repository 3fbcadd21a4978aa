/*
 * Implements IRepositoryAnalytics by forwarding every call unchanged to the injected
 * GoogleAnalytics. It adds no state, filtering or defaults of its own, and RepositoryModule binds
 * it as the singleton IRepositoryAnalytics.
 */
package com.example.repository.repositoryAnalytics

import com.example.common.AvatarCategoryEnum
import com.example.firebase.analytics.GoogleAnalytics

import javax.inject.Inject

class RepositoryAnalytics @Inject constructor(
    private val firebaseAnalytics: GoogleAnalytics,
) : IRepositoryAnalytics {
    override fun screenActionEvent(actionID: Int, onWhatScreen: String) = firebaseAnalytics.screenActionEvent(actionID,onWhatScreen)

    override fun categorySelectedActionEvent(avatarEnum: AvatarCategoryEnum?) = firebaseAnalytics.categorySelectedActionEvent(avatarEnum)

    override fun itemSelectedActionEvent(avatarEnum: AvatarCategoryEnum?, index: Int) = firebaseAnalytics.itemSelectedActionEvent(avatarEnum, index)

    /**
     * Arguments keep their order, and a null avatarEnum is passed through as is.
     */
    override fun videoWatchedActionEvent(isAvatarUnlocked: Boolean, avatarEnum: AvatarCategoryEnum?, index: Int) = firebaseAnalytics.videoWatchedActionEvent(isAvatarUnlocked, avatarEnum, index)

    override fun takeoverShow(placementId: String) = firebaseAnalytics.takeoverShow(placementId)

    override fun takeoverHide(placementId: String) = firebaseAnalytics.takeoverHide(placementId)

    override fun takeoverClick(placementId: String) = firebaseAnalytics.takeoverClick(placementId)
}
