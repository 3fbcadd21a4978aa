/*
 * Supplies InAppReview objects to the Dagger graph. Each get() call pulls a Context from the
 * stored provider and passes it to newInstance(), which calls the constructor, so every call
 * returns a new instance rather than a shared one.
 */
package com.example.animeavatarmaker.inAppReview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppReview_Factory implements Factory<InAppReview> {
  private final Provider<Context> contextProvider;

  public InAppReview_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppReview get() {
    return newInstance(contextProvider.get());
  }

  public static InAppReview_Factory create(Provider<Context> contextProvider) {
    return new InAppReview_Factory(contextProvider);
  }

  public static InAppReview newInstance(Context context) {
    return new InAppReview(context);
  }
}
