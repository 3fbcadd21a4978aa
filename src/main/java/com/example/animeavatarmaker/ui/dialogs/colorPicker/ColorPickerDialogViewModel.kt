/*
 * Forwards the colour picker's analytics actions to the injected repository, so the dialog never
 * holds the repository itself.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker

import androidx.lifecycle.ViewModel
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ColorPickerDialogViewModel @Inject constructor(
    private val repositoryAnalytics: IRepositoryAnalytics
): ViewModel() {

    /**
     * The call is passed straight through with the action id and screen name unchanged.
     */
    fun screenActionEvent(actionID:Int, onWhatScreen: String) {
        repositoryAnalytics.screenActionEvent(actionID,onWhatScreen)
    }
}
