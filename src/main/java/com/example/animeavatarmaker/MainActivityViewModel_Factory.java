/*
 * Builds MainActivityViewModel instances for dependency injection from three providers: analytics,
 * repository and configuration. Creating the factory, either through the constructor or through
 * create, only stores the providers. Each get call then takes one value from every provider and
 * passes them to newInstance, which calls the view model constructor. newInstance can also be
 * called directly with dependencies that already exist, which skips the providers.
 */
package com.example.animeavatarmaker;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  // The factory holds providers rather than their values, so the dependencies are resolved on each
  // get call and not when the factory is created.
  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public MainActivityViewModel_Factory(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The providers are queried in argument order on every call, so each get returns a new view
    // model. Whether the repositories are shared between view models depends on how their
    // providers are scoped.
    return newInstance(repositoryAnalyticsProvider.get(), repositoryInterfaceProvider.get(), repositoryConfigurationProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new MainActivityViewModel_Factory(repositoryAnalyticsProvider, repositoryInterfaceProvider, repositoryConfigurationProvider);
  }

  public static MainActivityViewModel newInstance(IRepositoryAnalytics repositoryAnalytics,
      RepositoryInterface repositoryInterface, IRepositoryConfiguration repositoryConfiguration) {
    return new MainActivityViewModel(repositoryAnalytics, repositoryInterface, repositoryConfiguration);
  }
}
