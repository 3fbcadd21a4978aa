/*
 * Registers HomeViewModel with Hilt's view-model lookup. BindsModule puts it into a map keyed by
 * its class name, and KeyModule adds the same name to a set of keys.
 */
package com.example.animeavatarmaker.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide, or the map entry and the key
     * set would not match.
     */
    @Binds
    @IntoMap
    @StringKey("com.example.animeavatarmaker.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.animeavatarmaker.ui.home.HomeViewModel";
    }
  }
}
