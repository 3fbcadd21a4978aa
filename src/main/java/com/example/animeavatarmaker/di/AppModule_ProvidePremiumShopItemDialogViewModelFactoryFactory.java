/*
 * Builds a PremiumShopItemDialogViewModelFactory from a Repository and an IRepositoryAnalytics.
 * get() takes both from two stored providers and forwards them to AppModule.INSTANCE. No
 * configuration dependency is involved here. The module result passes a null check before it is
 * returned.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModelFactory;
import com.example.repository.Repository;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePremiumShopItemDialogViewModelFactoryFactory implements Factory<PremiumShopItemDialogViewModelFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public AppModule_ProvidePremiumShopItemDialogViewModelFactoryFactory(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public PremiumShopItemDialogViewModelFactory get() {
    // Both providers are queried on every call, repository first. Nothing is cached, so each call
    // reaches the module again, and a throwing repository provider keeps analytics from being
    // resolved.
    return providePremiumShopItemDialogViewModelFactory(repositoryProvider.get(), repositoryAnalyticsProvider.get());
  }

  public static AppModule_ProvidePremiumShopItemDialogViewModelFactoryFactory create(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    // Stores the two providers like the constructor and resolves neither until get() runs.
    return new AppModule_ProvidePremiumShopItemDialogViewModelFactoryFactory(repositoryProvider, repositoryAnalyticsProvider);
  }

  public static PremiumShopItemDialogViewModelFactory providePremiumShopItemDialogViewModelFactory(
      Repository repository, IRepositoryAnalytics repositoryAnalytics) {
    // Raises a NullPointerException rather than returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePremiumShopItemDialogViewModelFactory(repository, repositoryAnalytics));
  }
}
