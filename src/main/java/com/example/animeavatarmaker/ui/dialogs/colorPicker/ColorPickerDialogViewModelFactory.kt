/*
 * Injectable factory type the dialog uses to create its view model.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker

import androidx.lifecycle.ViewModelProvider

interface ColorPickerDialogViewModelFactory : ViewModelProvider.Factory
