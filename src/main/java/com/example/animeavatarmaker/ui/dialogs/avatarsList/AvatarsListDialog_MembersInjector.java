/*
 * Fills the viewModelFactory and inAppReview fields of an AvatarsListDialog from two providers.
 * injectMembers() resolves each provider and writes the values through the two static setters,
 * first the view model factory, then the InAppReview.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList;

import com.example.animeavatarmaker.inAppReview.InAppReview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarsListDialog_MembersInjector implements MembersInjector<AvatarsListDialog> {
  private final Provider<AvatarsListViewModelFactory> viewModelFactoryProvider;

  private final Provider<InAppReview> inAppReviewProvider;

  public AvatarsListDialog_MembersInjector(
      Provider<AvatarsListViewModelFactory> viewModelFactoryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppReviewProvider = inAppReviewProvider;
  }

  public static MembersInjector<AvatarsListDialog> create(
      Provider<AvatarsListViewModelFactory> viewModelFactoryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    return new AvatarsListDialog_MembersInjector(viewModelFactoryProvider, inAppReviewProvider);
  }

  @Override
  public void injectMembers(AvatarsListDialog instance) {
    // Both providers are resolved on each call, so every injected dialog gets whatever instance
    // each provider hands out at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppReview(instance, inAppReviewProvider.get());
  }

  public static void injectViewModelFactory(AvatarsListDialog instance,
      AvatarsListViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must be accessible from this package and cannot be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInAppReview(AvatarsListDialog instance, InAppReview inAppReview) {
    instance.inAppReview = inAppReview;
  }
}
