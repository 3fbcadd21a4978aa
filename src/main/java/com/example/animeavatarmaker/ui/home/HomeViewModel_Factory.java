/*
 * Builds HomeViewModel instances for Dagger from three providers: a repository, an analytics
 * repository and a configuration repository. get resolves all three providers on every call and
 * hands the results to newInstance, which calls the HomeViewModel constructor. create is the
 * static entry point for wiring the providers in.
 */
package com.example.animeavatarmaker.ui.home;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public HomeViewModel_Factory(Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are fetched left to right (repository, then analytics, then configuration), in the
    // same order as the HomeViewModel constructor parameters.
    return newInstance(repositoryInterfaceProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new HomeViewModel_Factory(repositoryInterfaceProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  /**
   * Being static, this lets code that already holds the three dependencies build a view model
   * without any Provider.
   */
  public static HomeViewModel newInstance(RepositoryInterface repositoryInterface,
      IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    return new HomeViewModel(repositoryInterface, repositoryAnalytics, repositoryConfiguration);
  }
}
