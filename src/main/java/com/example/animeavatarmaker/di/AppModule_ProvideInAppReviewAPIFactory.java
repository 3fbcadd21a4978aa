/*
 * Supplies an InAppReview object. Each get() resolves the application Context provider, passes the
 * Context to AppModule.INSTANCE.provideInAppReviewAPI and null-checks the result.
 */
package com.example.animeavatarmaker.di;

import android.content.Context;

import com.example.animeavatarmaker.inAppReview.InAppReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInAppReviewAPIFactory implements Factory<InAppReview> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideInAppReviewAPIFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public InAppReview get() {
    return provideInAppReviewAPI(appContextProvider.get());
  }

  public static AppModule_ProvideInAppReviewAPIFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvideInAppReviewAPIFactory(appContextProvider);
  }

  public static InAppReview provideInAppReviewAPI(Context appContext) {
    // A null from the module becomes a NullPointerException, so InAppReview values obtained
    // through this class are never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInAppReviewAPI(appContext));
  }
}
