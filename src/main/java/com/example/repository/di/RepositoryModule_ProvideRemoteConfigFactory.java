/*
 * Dagger factory for RemoteConfigImpl, which RepositoryModule.INSTANCE.provideRemoteConfig builds
 * with no inputs; create hands out the single instance in InstanceHolder, a class the JVM
 * initializes only when first touched.
 */
package com.example.repository.di;

import com.example.firebase.remoteConfig.RemoteConfigImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRemoteConfigFactory implements Factory<RemoteConfigImpl> {
  @Override
  public RemoteConfigImpl get() {
    return provideRemoteConfig();
  }

  public static RepositoryModule_ProvideRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigImpl provideRemoteConfig() {
    // A null from the module makes this throw rather than inject null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideRemoteConfigFactory INSTANCE = new RepositoryModule_ProvideRemoteConfigFactory();
  }
}
