/*
 * Dagger factory for PreferencesManager: get pulls a Context from the injected provider and passes
 * it to RepositoryModule.INSTANCE.providePreferencesManager, and a null result is rejected by
 * checkNotNullFromProvides.
 */
package com.example.repository.di;

import android.content.Context;

import com.example.repository.dataStore.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final Provider<Context> appContextProvider;

  public RepositoryModule_ProvidePreferencesManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferencesManager get() {
    // The Context is fetched anew on each get call, so the provider alone decides whether the same
    // Context comes back; create and the constructor only wrap that provider.
    return providePreferencesManager(appContextProvider.get());
  }

  public static RepositoryModule_ProvidePreferencesManagerFactory create(
      Provider<Context> appContextProvider) {
    return new RepositoryModule_ProvidePreferencesManagerFactory(appContextProvider);
  }

  public static PreferencesManager providePreferencesManager(Context appContext) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePreferencesManager(appContext));
  }
}
