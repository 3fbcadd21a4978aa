/*
 * Exposes RepositoryModule's provideLoadContentData as a Dagger factory. get takes a Context from
 * the provider, calls the method on the module's INSTANCE and returns the result after a null
 * check.
 */
package com.example.repository.di;

import android.content.Context;

import com.example.contentmodule.LoadContentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLoadContentDataFactory implements Factory<LoadContentData> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideLoadContentDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadContentData get() {
    return provideLoadContentData(contextProvider.get());
  }

  public static RepositoryModule_ProvideLoadContentDataFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideLoadContentDataFactory(contextProvider);
  }

  public static LoadContentData provideLoadContentData(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null value never reaches the class being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoadContentData(context));
  }
}
