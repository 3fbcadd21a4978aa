/*
 * Supplies a FinishViewModelFactory built by AppModule.INSTANCE from a Repository, an application
 * Context, an IRepositoryAnalytics and an IRepositoryConfiguration. Four providers are kept from
 * construction and resolved together each time get() runs. The static provide method performs the
 * module call and a non-null check, so direct callers and get() behave alike. Because no instance
 * is held here, every get() call asks the module again.
 */
package com.example.animeavatarmaker.di;

import android.content.Context;

import com.example.animeavatarmaker.ui.finish.FinishViewModelFactory;
import com.example.repository.Repository;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFinishViewModelFactoryFactory implements Factory<FinishViewModelFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public AppModule_ProvideFinishViewModelFactoryFactory(Provider<Repository> repositoryProvider,
      Provider<Context> appContextProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public FinishViewModelFactory get() {
    // The four lookups run left to right: repository, context, analytics, configuration. If one
    // throws, the remaining providers are not consulted and the module method is not reached.
    return provideFinishViewModelFactory(repositoryProvider.get(), appContextProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  /**
   * Only stores the providers, as the constructor does; resolution is deferred to get().
   */
  public static AppModule_ProvideFinishViewModelFactoryFactory create(
      Provider<Repository> repositoryProvider, Provider<Context> appContextProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new AppModule_ProvideFinishViewModelFactoryFactory(repositoryProvider, appContextProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  public static FinishViewModelFactory provideFinishViewModelFactory(Repository repository,
      Context appContext, IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    // A null module result becomes a NullPointerException here instead of reaching the finish
    // screen's code.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFinishViewModelFactory(repository, appContext, repositoryAnalytics, repositoryConfiguration));
  }
}
