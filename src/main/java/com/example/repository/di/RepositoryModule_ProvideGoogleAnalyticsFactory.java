/*
 * Dagger factory for the GoogleAnalytics object that RepositoryModule.INSTANCE builds; since the
 * factory keeps no state, create always returns the one instance held by InstanceHolder, and every
 * get call asks the module anew.
 */
package com.example.repository.di;

import com.example.firebase.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  @Override
  public GoogleAnalytics get() {
    return provideGoogleAnalytics();
  }

  public static RepositoryModule_ProvideGoogleAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleAnalytics provideGoogleAnalytics() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGoogleAnalytics());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideGoogleAnalyticsFactory INSTANCE = new RepositoryModule_ProvideGoogleAnalyticsFactory();
  }
}
