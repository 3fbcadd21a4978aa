/*
 * Produces an EditorViewModelFactory from four injected providers: the Repository, an application
 * Context, analytics and configuration. The constructor or create() only stores them. get() then
 * resolves all four and forwards them in that order to AppModule.INSTANCE through the static
 * provide method, which rejects a null result. Nothing is cached in this class, so repeated get()
 * calls reach the module each time.
 */
package com.example.animeavatarmaker.di;

import android.content.Context;

import com.example.animeavatarmaker.ui.editor.EditorViewModelFactory;
import com.example.repository.Repository;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEditorViewModelFactoryFactory implements Factory<EditorViewModelFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public AppModule_ProvideEditorViewModelFactoryFactory(Provider<Repository> repositoryProvider,
      Provider<Context> appContextProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public EditorViewModelFactory get() {
    // Left-to-right evaluation fixes the lookup order as repository, context, analytics,
    // configuration. A provider that throws stops the lookups after it.
    return provideEditorViewModelFactory(repositoryProvider.get(), appContextProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores the four providers and resolves none of them, so no
   * dependency is created until get() is called.
   */
  public static AppModule_ProvideEditorViewModelFactoryFactory create(
      Provider<Repository> repositoryProvider, Provider<Context> appContextProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    return new AppModule_ProvideEditorViewModelFactoryFactory(repositoryProvider, appContextProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  public static EditorViewModelFactory provideEditorViewModelFactory(Repository repository,
      Context appContext, IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    // Throws a NullPointerException if the module returns null, so an injected
    // EditorViewModelFactory is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEditorViewModelFactory(repository, appContext, repositoryAnalytics, repositoryConfiguration));
  }
}
