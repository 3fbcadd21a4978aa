/*
 * Fills a PremiumShopDialog's viewModelFactory field. injectMembers takes a value from the
 * Provider it holds and passes it to the static injectViewModelFactory. Callers that already have
 * a factory can call injectViewModelFactory directly.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumShopDialog_MembersInjector implements MembersInjector<PremiumShopDialog> {
  private final Provider<PremiumShopViewModelFactory> viewModelFactoryProvider;

  public PremiumShopDialog_MembersInjector(
      Provider<PremiumShopViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PremiumShopDialog> create(
      Provider<PremiumShopViewModelFactory> viewModelFactoryProvider) {
    return new PremiumShopDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PremiumShopDialog instance) {
    // The Provider is asked again on each call, so whether several dialogs share one factory
    // depends on how that Provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PremiumShopDialog instance,
      PremiumShopViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
