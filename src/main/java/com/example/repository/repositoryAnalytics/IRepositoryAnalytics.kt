/*
 * Declares the analytics events the repository layer can report: screen actions, avatar selections
 * and watched videos, and takeover placement show, hide and click.
 */
package com.example.repository.repositoryAnalytics

import com.example.common.AvatarCategoryEnum

interface IRepositoryAnalytics {
    fun screenActionEvent(actionID: Int, onWhatScreen: String)
    fun categorySelectedActionEvent(avatarEnum: AvatarCategoryEnum?)
    fun itemSelectedActionEvent(avatarEnum: AvatarCategoryEnum?, index: Int)
    fun videoWatchedActionEvent(isAvatarUnlocked: Boolean, avatarEnum: AvatarCategoryEnum?, index: Int)
    fun takeoverShow(placementId: String)
    fun takeoverHide(placementId: String)
    fun takeoverClick(placementId: String)
}
