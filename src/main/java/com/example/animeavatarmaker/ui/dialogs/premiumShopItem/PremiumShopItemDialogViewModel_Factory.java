/*
 * Builds PremiumShopItemDialogViewModel instances for Dagger from a repository and an analytics
 * repository. get looks both up through their Providers and delegates to newInstance, the single
 * place the constructor runs. create only wraps the constructor, so the factory itself holds no
 * view model state.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumShopItemDialogViewModel_Factory implements Factory<PremiumShopItemDialogViewModel> {
  /**
   * Providers are stored instead of resolved values, so the dependency lookup is deferred until
   * get is called.
   */
  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public PremiumShopItemDialogViewModel_Factory(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public PremiumShopItemDialogViewModel get() {
    // The arguments are fetched in the same order as the constructor parameters, and no result is
    // cached, so every call yields a fresh view model.
    return newInstance(repositoryInterfaceProvider.get(), repositoryAnalyticsProvider.get());
  }

  public static PremiumShopItemDialogViewModel_Factory create(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    return new PremiumShopItemDialogViewModel_Factory(repositoryInterfaceProvider, repositoryAnalyticsProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * Providers.
   */
  public static PremiumShopItemDialogViewModel newInstance(RepositoryInterface repositoryInterface,
      IRepositoryAnalytics repositoryAnalytics) {
    return new PremiumShopItemDialogViewModel(repositoryInterface, repositoryAnalytics);
  }
}
