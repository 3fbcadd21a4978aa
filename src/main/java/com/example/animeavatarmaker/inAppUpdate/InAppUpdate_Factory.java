/*
 * Supplies InAppUpdate objects to the Dagger graph. Each get() call pulls a Context from the
 * stored provider and passes it to newInstance(), which calls the constructor, so every call
 * returns a new instance rather than a shared one.
 */
package com.example.animeavatarmaker.inAppUpdate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdate_Factory implements Factory<InAppUpdate> {
  private final Provider<Context> contextProvider;

  public InAppUpdate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppUpdate get() {
    return newInstance(contextProvider.get());
  }

  public static InAppUpdate_Factory create(Provider<Context> contextProvider) {
    return new InAppUpdate_Factory(contextProvider);
  }

  public static InAppUpdate newInstance(Context context) {
    return new InAppUpdate(context);
  }
}
