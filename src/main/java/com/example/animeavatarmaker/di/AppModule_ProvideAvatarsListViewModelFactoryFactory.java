/*
 * Builds an AvatarsListViewModelFactory for Dagger. It takes a Repository, an IRepositoryAnalytics
 * and an IRepositoryConfiguration from three injected providers and hands them to
 * AppModule.INSTANCE. The constructor and create() only store the providers, which are resolved
 * when get() runs. Both get() and direct callers go through the static provide method, so they
 * share the same call and null check.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.ui.dialogs.avatarsList.AvatarsListViewModelFactory;
import com.example.repository.Repository;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAvatarsListViewModelFactoryFactory implements Factory<AvatarsListViewModelFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public AppModule_ProvideAvatarsListViewModelFactoryFactory(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public AvatarsListViewModelFactory get() {
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // analytics, then configuration. If one provider throws, the later ones are never called and
    // no factory is built.
    return provideAvatarsListViewModelFactory(repositoryProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  public static AppModule_ProvideAvatarsListViewModelFactoryFactory create(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new AppModule_ProvideAvatarsListViewModelFactoryFactory(repositoryProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  public static AvatarsListViewModelFactory provideAvatarsListViewModelFactory(
      Repository repository, IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null AvatarsListViewModelFactory from this path.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAvatarsListViewModelFactory(repository, repositoryAnalytics, repositoryConfiguration));
  }
}
