/*
 * Supplies a SettingsViewModelFactory. It resolves the single IRepositoryAnalytics provider on
 * each get(), passes the result to AppModule.INSTANCE and null-checks the module's return value.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModelFactory;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsViewModelFactoryFactory implements Factory<SettingsViewModelFactory> {
  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public AppModule_ProvideSettingsViewModelFactoryFactory(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public SettingsViewModelFactory get() {
    // Analytics is fetched anew on every call. No factory is stored here, so any reuse depends on
    // the bound provider or on the module.
    return provideSettingsViewModelFactory(repositoryAnalyticsProvider.get());
  }

  public static AppModule_ProvideSettingsViewModelFactoryFactory create(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    return new AppModule_ProvideSettingsViewModelFactoryFactory(repositoryAnalyticsProvider);
  }

  public static SettingsViewModelFactory provideSettingsViewModelFactory(
      IRepositoryAnalytics repositoryAnalytics) {
    // A null module result raises a NullPointerException instead of reaching the settings dialog.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsViewModelFactory(repositoryAnalytics));
  }
}
