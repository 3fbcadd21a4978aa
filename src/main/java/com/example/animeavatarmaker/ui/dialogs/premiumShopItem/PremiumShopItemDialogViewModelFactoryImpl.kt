/*
 * Builds the premium shop item dialog's view model by hand, passing in the repository and
 * analytics repository that the factory itself was given.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem

import androidx.lifecycle.ViewModel
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics

class PremiumShopItemDialogViewModelFactoryImpl(
    private val repository: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics
) : PremiumShopItemDialogViewModelFactory {

    /**
     * Ignores modelClass and builds a new PremiumShopItemDialogViewModel on every call. It should
     * therefore only be asked for that class, since the unchecked cast to T is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (
                PremiumShopItemDialogViewModel(
                    repository,
                    repositoryAnalytics
                )
            ) as T
    }

}
