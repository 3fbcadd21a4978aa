/*
 * Builds the avatar list ViewModel by hand from three repositories that the factory holds. create
 * ignores modelClass and always returns a new AvatarsListDialogViewModel cast to T, so each call
 * produces a fresh instance that shares the same repository objects.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList

import androidx.lifecycle.ViewModel

import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration

class AvatarsListViewModelFactoryImpl (
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration
    ) : AvatarsListViewModelFactory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
        return AvatarsListDialogViewModel(
            repositoryInterface, repositoryAnalytics, repositoryConfiguration
        ) as T

    }
}
