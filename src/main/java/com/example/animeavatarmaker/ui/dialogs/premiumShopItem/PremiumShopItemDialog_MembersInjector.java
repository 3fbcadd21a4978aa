/*
 * Fills a PremiumShopItemDialog's viewModelFactory field. injectMembers obtains a factory from the
 * stored Provider and passes it to the static injectViewModelFactory, which also serves callers
 * that already hold a factory.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumShopItemDialog_MembersInjector implements MembersInjector<PremiumShopItemDialog> {
  private final Provider<PremiumShopItemDialogViewModelFactory> viewModelFactoryProvider;

  public PremiumShopItemDialog_MembersInjector(
      Provider<PremiumShopItemDialogViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PremiumShopItemDialog> create(
      Provider<PremiumShopItemDialogViewModelFactory> viewModelFactoryProvider) {
    return new PremiumShopItemDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PremiumShopItemDialog instance) {
    // A new get call is made on every injection, so whether two dialogs receive the same factory
    // is decided by the Provider's binding, not here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PremiumShopItemDialog instance,
      PremiumShopItemDialogViewModelFactory viewModelFactory) {
    // The field is written directly, so it must not be private in the dialog class.
    instance.viewModelFactory = viewModelFactory;
  }
}
