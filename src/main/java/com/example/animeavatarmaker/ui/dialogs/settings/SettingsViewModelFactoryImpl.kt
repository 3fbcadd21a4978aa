/*
 * Creates a SettingsViewModel from the analytics repository held by the factory, whatever
 * modelClass is requested; each create call returns a new instance.
 */
package com.example.animeavatarmaker.ui.dialogs.settings

import androidx.lifecycle.ViewModel
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics

class SettingsViewModelFactoryImpl(
    private val repositoryAnalytics: IRepositoryAnalytics
) : SettingsViewModelFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingsViewModel(repositoryAnalytics) as T
    }
}
