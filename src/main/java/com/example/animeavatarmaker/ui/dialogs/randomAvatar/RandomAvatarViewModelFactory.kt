/*
 * Factory type for the random-avatar view model, adding nothing to ViewModelProvider.Factory.
 */
package com.example.animeavatarmaker.ui.dialogs.randomAvatar

import androidx.lifecycle.ViewModelProvider

interface RandomAvatarViewModelFactory :  ViewModelProvider.Factory
