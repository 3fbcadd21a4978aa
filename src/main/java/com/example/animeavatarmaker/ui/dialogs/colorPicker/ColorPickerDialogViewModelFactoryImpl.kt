/*
 * Builds a ColorPickerDialogViewModel that shares the analytics repository given at construction;
 * modelClass is never read, so the caller must ask for that class.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker

import androidx.lifecycle.ViewModel
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics

class ColorPickerDialogViewModelFactoryImpl(
    private val repositoryAnalytics: IRepositoryAnalytics,
): ColorPickerDialogViewModelFactory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds a ColorPickerDialogViewModel, like the other dialog factories.
        @Suppress("UNCHECKED_CAST")
        return ColorPickerDialogViewModel(repositoryAnalytics) as T
    }
}
