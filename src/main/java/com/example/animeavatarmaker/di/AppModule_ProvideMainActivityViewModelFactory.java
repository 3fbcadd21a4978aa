/*
 * Supplies a MainActivityViewModel itself, not a view-model factory, built by AppModule.INSTANCE
 * from analytics, a RepositoryInterface and configuration. The three providers are stored at
 * construction and resolved on each get(). They are then passed through the static provide method,
 * which null-checks the module result. No instance is kept here, so each get() call reaches the
 * module again.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.MainActivityViewModel;
import com.example.repository.RepositoryInterface;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMainActivityViewModelFactory implements Factory<MainActivityViewModel> {
  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  /**
   * Typed as RepositoryInterface rather than the concrete Repository used by the sibling
   * factories, so the view model receives whatever is bound to that interface.
   */
  private final Provider<RepositoryInterface> repositoryProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public AppModule_ProvideMainActivityViewModelFactory(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<RepositoryInterface> repositoryProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Analytics is resolved first here, matching the parameter order of the module method. A
    // provider that throws stops the lookups after it.
    return provideMainActivityViewModel(repositoryAnalyticsProvider.get(), repositoryProvider.get(), repositoryConfigurationProvider.get());
  }

  public static AppModule_ProvideMainActivityViewModelFactory create(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<RepositoryInterface> repositoryProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new AppModule_ProvideMainActivityViewModelFactory(repositoryAnalyticsProvider, repositoryProvider, repositoryConfigurationProvider);
  }

  public static MainActivityViewModel provideMainActivityViewModel(
      IRepositoryAnalytics repositoryAnalytics, RepositoryInterface repositoryInterface,
      IRepositoryConfiguration repositoryConfiguration) {
    // Throws a NullPointerException if the module returns null, so the activity never gets a null
    // view model from this path.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainActivityViewModel(repositoryAnalytics, repositoryInterface, repositoryConfiguration));
  }
}
