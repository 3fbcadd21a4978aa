/*
 * Names the factory type that supplies the premium shop item dialog's view model.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem

import androidx.lifecycle.ViewModelProvider

interface PremiumShopItemDialogViewModelFactory: ViewModelProvider.Factory
