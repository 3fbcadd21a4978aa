/*
 * Builds a HomeViewModelFactory from a Repository, analytics and configuration. These are held as
 * providers until get() resolves them and passes them through the static provide method to
 * AppModule.INSTANCE, whose result must be non-null. The class keeps no built instance, so each
 * get() call produces whatever the module returns for that call.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.ui.home.HomeViewModelFactory;
import com.example.repository.Repository;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeViewModelFactoryFactory implements Factory<HomeViewModelFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public AppModule_ProvideHomeViewModelFactoryFactory(Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public HomeViewModelFactory get() {
    // Arguments are evaluated left to right, so the repository is fetched first and configuration
    // last. An exception from any provider prevents the later lookups and the module call.
    return provideHomeViewModelFactory(repositoryProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  /**
   * Creates the factory exactly as the constructor would, storing the three providers without
   * calling any of them.
   */
  public static AppModule_ProvideHomeViewModelFactoryFactory create(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new AppModule_ProvideHomeViewModelFactoryFactory(repositoryProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  public static HomeViewModelFactory provideHomeViewModelFactory(Repository repository,
      IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // a null HomeViewModelFactory is never returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomeViewModelFactory(repository, repositoryAnalytics, repositoryConfiguration));
  }
}
