/*
 * Supplies LoadContentData objects to Dagger: it takes a Context from its provider and passes it
 * to the LoadContentData constructor through newInstance.
 */
package com.example.contentmodule;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadContentData_Factory implements Factory<LoadContentData> {
  private final Provider<Context> contextProvider;

  public LoadContentData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadContentData get() {
    // A Context is requested on every get call, and newInstance always calls the constructor, so
    // each call returns a new LoadContentData.
    return newInstance(contextProvider.get());
  }

  public static LoadContentData_Factory create(Provider<Context> contextProvider) {
    return new LoadContentData_Factory(contextProvider);
  }

  public static LoadContentData newInstance(Context context) {
    return new LoadContentData(context);
  }
}
