/*
 * Builds RandomAvatarViewModel instances for Dagger from three dependencies: a repository, an
 * analytics repository and a configuration repository. get resolves all three through their
 * Providers when called and passes them to newInstance, which is the only place the constructor
 * runs. create is a static wrapper around this class's constructor.
 */
package com.example.animeavatarmaker.ui.dialogs.randomAvatar;

import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomAvatarViewModel_Factory implements Factory<RandomAvatarViewModel> {
  /**
   * Each dependency is kept as a Provider, so none is looked up until a view model is requested.
   */
  private final Provider<RepositoryInterface> repositoryInterfaceProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public RandomAvatarViewModel_Factory(Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryInterfaceProvider = repositoryInterfaceProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public RandomAvatarViewModel get() {
    // The three Providers are resolved left to right in the constructor's parameter order. Nothing
    // is cached, so each get call builds a new view model with whatever the Providers return at
    // that moment.
    return newInstance(repositoryInterfaceProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  public static RandomAvatarViewModel_Factory create(
      Provider<RepositoryInterface> repositoryInterfaceProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new RandomAvatarViewModel_Factory(repositoryInterfaceProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  /**
   * Builds the view model directly from values already in hand, bypassing the Providers; the
   * argument order must match the RandomAvatarViewModel constructor.
   */
  public static RandomAvatarViewModel newInstance(RepositoryInterface repositoryInterface,
      IRepositoryAnalytics repositoryAnalytics, IRepositoryConfiguration repositoryConfiguration) {
    return new RandomAvatarViewModel(repositoryInterface, repositoryAnalytics, repositoryConfiguration);
  }
}
