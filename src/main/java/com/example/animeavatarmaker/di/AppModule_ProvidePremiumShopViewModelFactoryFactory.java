/*
 * Supplies a PremiumShopViewModelFactory by resolving a Repository provider and an analytics
 * provider on each get(). The two values go to AppModule.INSTANCE through the static provide
 * method, which refuses a null result. The class holds only the providers, never a built factory.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModelFactory;
import com.example.repository.Repository;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePremiumShopViewModelFactoryFactory implements Factory<PremiumShopViewModelFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public AppModule_ProvidePremiumShopViewModelFactoryFactory(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public PremiumShopViewModelFactory get() {
    // Evaluation runs left to right, so the repository lookup happens before analytics. If the
    // first provider throws, the second is never called.
    return providePremiumShopViewModelFactory(repositoryProvider.get(), repositoryAnalyticsProvider.get());
  }

  public static AppModule_ProvidePremiumShopViewModelFactoryFactory create(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    // Behaves like the constructor: the providers are kept and resolution is deferred to get().
    return new AppModule_ProvidePremiumShopViewModelFactoryFactory(repositoryProvider, repositoryAnalyticsProvider);
  }

  public static PremiumShopViewModelFactory providePremiumShopViewModelFactory(
      Repository repository, IRepositoryAnalytics repositoryAnalytics) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePremiumShopViewModelFactory(repository, repositoryAnalytics));
  }
}
