/*
 * A Hilt-provided view model that forwards settings-screen analytics events, made of an action id
 * and a screen name, unchanged to the injected analytics repository; it holds no state of its own.
 */
package com.example.animeavatarmaker.ui.dialogs.settings

import androidx.lifecycle.ViewModel
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repositoryAnalytics: IRepositoryAnalytics
) : ViewModel() {
    fun screenActionEvent(actionID: Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(
            actionID = actionID,
            onWhatScreen = onWhatScreen
        )
    }
}
