/*
 * Dagger factory for IRepositoryAnalytics: each get first resolves a GoogleAnalytics through the
 * injected provider, then passes it to
 * RepositoryModule.INSTANCE.provideRepositoryAnalyticsInterface, so the analytics object must be
 * obtainable before the interface can be built.
 */
package com.example.repository.di;

import com.example.firebase.analytics.GoogleAnalytics;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepositoryAnalyticsInterfaceFactory implements Factory<IRepositoryAnalytics> {
  private final Provider<GoogleAnalytics> firebaseAnalyticsProvider;

  public RepositoryModule_ProvideRepositoryAnalyticsInterfaceFactory(
      Provider<GoogleAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public IRepositoryAnalytics get() {
    // The provider runs before the module method; if it throws, the module method is never
    // reached.
    return provideRepositoryAnalyticsInterface(firebaseAnalyticsProvider.get());
  }

  public static RepositoryModule_ProvideRepositoryAnalyticsInterfaceFactory create(
      Provider<GoogleAnalytics> firebaseAnalyticsProvider) {
    return new RepositoryModule_ProvideRepositoryAnalyticsInterfaceFactory(firebaseAnalyticsProvider);
  }

  public static IRepositoryAnalytics provideRepositoryAnalyticsInterface(
      GoogleAnalytics firebaseAnalytics) {
    // checkNotNullFromProvides throws when the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRepositoryAnalyticsInterface(firebaseAnalytics));
  }
}
