/*
 * Adds no members to ViewModelProvider.Factory; it only gives that factory its own type.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList

import androidx.lifecycle.ViewModelProvider

interface AvatarsListViewModelFactory : ViewModelProvider.Factory {
}
