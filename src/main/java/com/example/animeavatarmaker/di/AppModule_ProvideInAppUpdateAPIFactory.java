/*
 * Supplies an InAppUpdate object. Each get() resolves the application Context provider, passes the
 * Context to AppModule.INSTANCE.provideInAppUpdateAPI and null-checks the result.
 */
package com.example.animeavatarmaker.di;

import android.content.Context;

import com.example.animeavatarmaker.inAppUpdate.InAppUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInAppUpdateAPIFactory implements Factory<InAppUpdate> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideInAppUpdateAPIFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public InAppUpdate get() {
    return provideInAppUpdateAPI(appContextProvider.get());
  }

  public static AppModule_ProvideInAppUpdateAPIFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideInAppUpdateAPIFactory(appContextProvider);
  }

  public static InAppUpdate provideInAppUpdateAPI(Context appContext) {
    // A null from the module raises a NullPointerException here instead of yielding a null
    // InAppUpdate to its consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInAppUpdateAPI(appContext));
  }
}
