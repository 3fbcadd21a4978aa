/*
 * Turns RepositoryModule.provideRepositoryConfigurationInterface into a Dagger factory for
 * IRepositoryConfiguration, combining a preferences manager with a RemoteConfigImpl. get resolves
 * both providers and hands the values to the static method. That method calls the module's
 * INSTANCE and throws if the result is null.
 */
package com.example.repository.di;

import com.example.firebase.remoteConfig.RemoteConfigImpl;
import com.example.repository.dataStore.PreferencesManager;
import com.example.repository.repositoryConfiguration.IRepositoryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepositoryConfigurationInterfaceFactory implements Factory<IRepositoryConfiguration> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Provider for the remote configuration object, which is passed to the module method as its
   * second argument.
   */
  private final Provider<RemoteConfigImpl> firebaseRemoteConfigProvider;

  public RepositoryModule_ProvideRepositoryConfigurationInterfaceFactory(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigImpl> firebaseRemoteConfigProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public IRepositoryConfiguration get() {
    // Preferences are resolved before the remote configuration, matching the parameter order of
    // the module method.
    return provideRepositoryConfigurationInterface(preferencesManagerProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static RepositoryModule_ProvideRepositoryConfigurationInterfaceFactory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RemoteConfigImpl> firebaseRemoteConfigProvider) {
    return new RepositoryModule_ProvideRepositoryConfigurationInterfaceFactory(preferencesManagerProvider, firebaseRemoteConfigProvider);
  }

  public static IRepositoryConfiguration provideRepositoryConfigurationInterface(
      PreferencesManager preferencesManager, RemoteConfigImpl firebaseRemoteConfig) {
    // Preconditions.checkNotNullFromProvides makes a null configuration fail immediately with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRepositoryConfigurationInterface(preferencesManager, firebaseRemoteConfig));
  }
}
