/*
 * Creates SettingsViewModel objects for Dagger. get resolves an IRepositoryAnalytics from the
 * stored provider and passes it to newInstance, which calls the constructor. Callers that already
 * hold the dependency can use newInstance directly and skip the provider.
 */
package com.example.animeavatarmaker.ui.dialogs.settings;

import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public SettingsViewModel_Factory(Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public SettingsViewModel get() {
    // No instance is cached: every call resolves the provider again and builds a fresh view model.
    return newInstance(repositoryAnalyticsProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    return new SettingsViewModel_Factory(repositoryAnalyticsProvider);
  }

  public static SettingsViewModel newInstance(IRepositoryAnalytics repositoryAnalytics) {
    return new SettingsViewModel(repositoryAnalytics);
  }
}
