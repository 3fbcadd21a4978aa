/*
 * Builds AvatarsListDialogViewModel instances for Dagger from three providers: a repository, an
 * analytics repository and a configuration repository. The constructor or create() stores the
 * providers. get() resolves each one and hands the three values to newInstance(), which calls the
 * view model constructor with them in the same order.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarsListDialogViewModel_Factory implements Factory<AvatarsListDialogViewModel> {
  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public AvatarsListDialogViewModel_Factory(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public AvatarsListDialogViewModel get() {
    // All three providers are resolved again on every call. An unscoped provider therefore yields
    // fresh dependencies for each view model. The argument order must match newInstance() and the
    // view model constructor.
    return newInstance(repositoryInterfaceProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  public static AvatarsListDialogViewModel_Factory create(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new AvatarsListDialogViewModel_Factory(repositoryInterfaceProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  /**
   * This method is static, so callers that already hold resolved dependencies can build the view
   * model without creating a factory instance.
   */
  public static AvatarsListDialogViewModel newInstance(RepositoryInterface repositoryInterface,
      IRepositoryAnalytics repositoryAnalytics, IRepositoryConfiguration repositoryConfiguration) {
    return new AvatarsListDialogViewModel(repositoryInterface, repositoryAnalytics, repositoryConfiguration);
  }
}
