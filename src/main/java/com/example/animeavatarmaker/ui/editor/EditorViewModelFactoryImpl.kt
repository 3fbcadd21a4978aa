/*
 * Creates an EditorViewModel from the repositories and context passed to the constructor.
 */
package com.example.animeavatarmaker.ui.editor

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration

class EditorViewModelFactoryImpl(

    private val repositoryInterface: RepositoryInterface,
    private val appContext: Context,
    private val repositoryAnalytics: IRepositoryAnalytics,
    private val repositoryConfiguration: IRepositoryConfiguration
) : EditorViewModelFactory {

    /**
     * Builds an EditorViewModel whatever modelClass is, with a new instance on each call.
     * appContext must be an Application, or the cast throws ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EditorViewModel(
        repositoryInterface, appContext as Application, repositoryAnalytics, repositoryConfiguration
    ) as T
}
