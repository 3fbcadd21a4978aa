/*
 * Registers PremiumShopItemDialogViewModel with Dagger multibindings. BindsModule places it in a
 * map of ViewModel bindings under its fully qualified class name, and KeyModule contributes that
 * same name to a set of strings.
 */
package com.example.animeavatarmaker.ui.dialogs.premiumShopItem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PremiumShopItemDialogViewModel_HiltModules {
  private PremiumShopItemDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string in KeyModule.provide, since both stand for the
     * class's full name; a package move or rename requires changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModel")
    public abstract ViewModel binds(PremiumShopItemDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.animeavatarmaker.ui.dialogs.premiumShopItem.PremiumShopItemDialogViewModel";
    }
  }
}
