/*
 * Fills two fields of a FinishFragment under Dagger's MembersInjector contract: viewModelFactory
 * from a FinishViewModelFactory provider and inAppReview from an InAppReview provider. Both
 * providers are stored at construction or through create, and each injectMembers call resolves
 * them and writes the results through the two static helpers.
 */
package com.example.animeavatarmaker.ui.finish;

import com.example.animeavatarmaker.inAppReview.InAppReview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishFragment_MembersInjector implements MembersInjector<FinishFragment> {
  private final Provider<FinishViewModelFactory> viewModelFactoryProvider;

  private final Provider<InAppReview> inAppReviewProvider;

  public FinishFragment_MembersInjector(Provider<FinishViewModelFactory> viewModelFactoryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppReviewProvider = inAppReviewProvider;
  }

  public static MembersInjector<FinishFragment> create(
      Provider<FinishViewModelFactory> viewModelFactoryProvider,
      Provider<InAppReview> inAppReviewProvider) {
    return new FinishFragment_MembersInjector(viewModelFactoryProvider, inAppReviewProvider);
  }

  @Override
  public void injectMembers(FinishFragment instance) {
    // The order matters on failure: if the factory provider throws, the next line never runs and
    // inAppReview stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppReview(instance, inAppReviewProvider.get());
  }

  public static void injectViewModelFactory(FinishFragment instance,
      FinishViewModelFactory viewModelFactory) {
    // Direct writes need these fields visible to this package, and the fragment's constructor runs
    // before either is set.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInAppReview(FinishFragment instance, InAppReview inAppReview) {
    instance.inAppReview = inAppReview;
  }
}
