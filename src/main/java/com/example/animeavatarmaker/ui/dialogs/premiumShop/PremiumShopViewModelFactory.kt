/*
 * Marks the ViewModelProvider.Factory type that the premium shop dialog receives by injection.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop

import androidx.lifecycle.ViewModelProvider

interface PremiumShopViewModelFactory: ViewModelProvider.Factory
