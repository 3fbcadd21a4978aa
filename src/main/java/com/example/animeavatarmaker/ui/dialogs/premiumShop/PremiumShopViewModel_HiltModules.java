/*
 * Registers PremiumShopViewModel with Dagger multibindings. BindsModule adds it to a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PremiumShopViewModel_HiltModules {
  private PremiumShopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide both spell out the class's full name,
     * so moving or renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModel")
    public abstract ViewModel binds(PremiumShopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.animeavatarmaker.ui.dialogs.premiumShop.PremiumShopViewModel";
    }
  }
}
