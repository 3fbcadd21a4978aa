/*
 * The factory type injected into SettingsDialog, which uses it to create SettingsViewModel.
 */
package com.example.animeavatarmaker.ui.dialogs.settings

import androidx.lifecycle.ViewModelProvider

interface SettingsViewModelFactory : ViewModelProvider.Factory
