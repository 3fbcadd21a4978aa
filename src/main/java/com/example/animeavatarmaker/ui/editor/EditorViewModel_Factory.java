/*
 * Creates EditorViewModel objects for Dagger from four dependencies: a RepositoryInterface, the
 * Application, an IRepositoryAnalytics and an IRepositoryConfiguration. The constructor or create
 * stores one provider for each. Each get call resolves all four and passes them to newInstance,
 * which calls the view model constructor with them in that same order. No view model is cached, so
 * every get call yields a new object built from whatever the providers return at that moment.
 */
package com.example.animeavatarmaker.ui.editor;

import android.app.Application;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorViewModel_Factory implements Factory<EditorViewModel> {
  /**
   * Providers are stored instead of values, so nothing is resolved when the factory is built, only
   * when get runs.
   */
  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public EditorViewModel_Factory(Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<Application> applicationProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.applicationProvider = applicationProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public EditorViewModel get() {
    // Java evaluates arguments left to right. If, say, the analytics provider throws, the
    // repository and application providers have already been queried but the configuration
    // provider is never reached.
    return newInstance(repositoryInterfaceProvider.get(), applicationProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  public static EditorViewModel_Factory create(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<Application> applicationProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new EditorViewModel_Factory(repositoryInterfaceProvider, applicationProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  /**
   * This method takes resolved values in the constructor's parameter order and does no lookup, so
   * callers holding all four dependencies can build the view model without providers.
   */
  public static EditorViewModel newInstance(RepositoryInterface repositoryInterface,
      Application application, IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    return new EditorViewModel(repositoryInterface, application, repositoryAnalytics, repositoryConfiguration);
  }
}
