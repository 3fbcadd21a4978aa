/*
 * Creates FinishViewModel objects for Dagger from four dependencies: a RepositoryInterface, the
 * Application, an IRepositoryAnalytics and an IRepositoryConfiguration. The constructor or create
 * keeps one provider for each. Each get call resolves the four and hands them to newInstance,
 * which invokes the constructor in that same order. Nothing is cached here, so repeated get calls
 * return separate view models, each built from whatever the providers supply at that moment.
 */
package com.example.animeavatarmaker.ui.finish;

import android.app.Application;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishViewModel_Factory implements Factory<FinishViewModel> {
  /**
   * Keeping providers rather than values defers every lookup until get is called, not when the
   * factory is constructed.
   */
  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public FinishViewModel_Factory(Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<Application> applicationProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public FinishViewModel get() {
    // Arguments are evaluated left to right. If, for example, the application provider throws, the
    // repository provider has already run, but neither the analytics nor the configuration
    // provider is reached.
    return newInstance(repositoryInterfaceProvider.get(), applicationProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  public static FinishViewModel_Factory create(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<Application> applicationProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new FinishViewModel_Factory(repositoryInterfaceProvider, applicationProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  /**
   * Takes already-resolved values in constructor parameter order and performs no lookup, so a
   * caller holding all four dependencies can build the view model directly.
   */
  public static FinishViewModel newInstance(RepositoryInterface repositoryInterface,
      Application application, IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    return new FinishViewModel(repositoryInterface, application, repositoryAnalytics, repositoryConfiguration);
  }
}
