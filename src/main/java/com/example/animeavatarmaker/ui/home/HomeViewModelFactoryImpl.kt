/*
 * Creates HomeViewModel instances by passing its three repositories straight to the constructor.
 */
package com.example.animeavatarmaker.ui.home

import androidx.lifecycle.ViewModel
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration

class HomeViewModelFactoryImpl(
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration
) : HomeViewModelFactory {
    /**
     * Returns a new HomeViewModel for every request, whatever modelClass asks for. The cast to T
     * is unchecked at runtime because of type erasure.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        HomeViewModel(
            repositoryInterface,
            repositoryAnalytics,
            repositoryConfiguration
        ) as T
}
