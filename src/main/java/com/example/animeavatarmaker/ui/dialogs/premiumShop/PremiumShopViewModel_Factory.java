/*
 * Builds PremiumShopViewModel instances for Dagger. get resolves both dependencies from their
 * Providers at call time and hands them to newInstance, which is the one place the constructor is
 * called. create is a plain static wrapper around the constructor.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumShopViewModel_Factory implements Factory<PremiumShopViewModel> {
  /**
   * Providers are held rather than values, so the repositories are looked up only when a view
   * model is actually requested.
   */
  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public PremiumShopViewModel_Factory(Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public PremiumShopViewModel get() {
    // The Providers are resolved in constructor-parameter order, and nothing is cached, so each
    // get call returns a new view model.
    return newInstance(repositoryInterfaceProvider.get(), repositoryAnalyticsProvider.get());
  }

  public static PremiumShopViewModel_Factory create(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    return new PremiumShopViewModel_Factory(repositoryInterfaceProvider, repositoryAnalyticsProvider);
  }

  /**
   * Usable without Providers when the caller already holds both dependencies.
   */
  public static PremiumShopViewModel newInstance(RepositoryInterface repositoryInterface,
      IRepositoryAnalytics repositoryAnalytics) {
    return new PremiumShopViewModel(repositoryInterface, repositoryAnalytics);
  }
}
