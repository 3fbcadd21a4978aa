/*
 * Produces a RandomAvatarViewModelFactory for Dagger from a Repository, an IRepositoryAnalytics
 * and an IRepositoryConfiguration. The constructor and create() only keep the three providers.
 * get() resolves them together and hands them to AppModule.INSTANCE through the static provide
 * method, which rejects a null result. Because nothing is cached in this class, every get() call
 * asks the module for a factory again.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModelFactory;
import com.example.repository.Repository;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRandomAvatarViewModelFactoryFactory implements Factory<RandomAvatarViewModelFactory> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  private final Provider<IRepositoryConfiguration> repositoryConfigurationProvider;

  public AppModule_ProvideRandomAvatarViewModelFactoryFactory(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
    this.repositoryConfigurationProvider = repositoryConfigurationProvider;
  }

  @Override
  public RandomAvatarViewModelFactory get() {
    // The lookup order is repository, analytics, configuration, fixed by Java's left-to-right
    // argument evaluation. An exception from one provider skips the rest and the module call.
    return provideRandomAvatarViewModelFactory(repositoryProvider.get(), repositoryAnalyticsProvider.get(), repositoryConfigurationProvider.get());
  }

  public static AppModule_ProvideRandomAvatarViewModelFactoryFactory create(
      Provider<Repository> repositoryProvider,
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider,
      Provider<IRepositoryConfiguration> repositoryConfigurationProvider) {
    // Equivalent to the constructor. No provider is called until get(), so creating this object
    // does not build any dependency.
    return new AppModule_ProvideRandomAvatarViewModelFactoryFactory(repositoryProvider, repositoryAnalyticsProvider, repositoryConfigurationProvider);
  }

  public static RandomAvatarViewModelFactory provideRandomAvatarViewModelFactory(
      Repository repository, IRepositoryAnalytics repositoryAnalytics,
      IRepositoryConfiguration repositoryConfiguration) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // RandomAvatarViewModelFactory is never handed out.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRandomAvatarViewModelFactory(repository, repositoryAnalytics, repositoryConfiguration));
  }
}
