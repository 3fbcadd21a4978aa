/*
 * Serves the PremiumShopViewModel key string from KeyModule.provide as a Dagger Factory, shared
 * through one lazily created instance.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PremiumShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null never reaches
    // the string set.
    return Preconditions.checkNotNullFromProvides(PremiumShopViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first call to create, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final PremiumShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
