/*
 * Creates the finish view model from repositories and a context supplied at construction. create
 * always builds a FinishViewModel whatever modelClass is passed and casts it to T. The stored
 * context must be an Application, or the cast throws a ClassCastException.
 */
package com.example.animeavatarmaker.ui.finish

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration

class FinishViewModelFactoryImpl(
    private val repositoryInterface: RepositoryInterface,
    private val appContext: Context,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration): FinishViewModelFactory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
            return FinishViewModel(
            repositoryInterface = repositoryInterface,
            application = appContext as Application,
            repositoryAnalytics = repositoryAnalytics,
            repositoryConfiguration = repositoryConfiguration
        ) as T}
}
