/*
 * Builds RandomAvatarViewModel by hand from three repositories given to the constructor, passing
 * them straight through without Hilt.
 */
package com.example.animeavatarmaker.ui.dialogs.randomAvatar

import androidx.lifecycle.ViewModel
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration

class RandomAvatarViewModelFactoryImpl (
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration
) : RandomAvatarViewModelFactory{

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a RandomAvatarViewModel. Asking for another type
        // fails with ClassCastException where the result is used.
        return RandomAvatarViewModel(repositoryInterface,repositoryAnalytics,repositoryConfiguration) as T
    }

}
