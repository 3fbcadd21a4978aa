/*
 * Creates PremiumShopViewModel from the two repositories it holds.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop

import androidx.lifecycle.ViewModel
import com.example.repository.RepositoryInterface
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics

class PremiumShopViewModelFactoryImpl(
    private val repositoryInterface: RepositoryInterface,
    private val repositoryAnalytics: IRepositoryAnalytics,
): PremiumShopViewModelFactory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a PremiumShopViewModel whatever modelClass is asked for; the cast to T is
        // unchecked because of type erasure.
        return PremiumShopViewModel(repositoryInterface, repositoryAnalytics) as T
    }
}
