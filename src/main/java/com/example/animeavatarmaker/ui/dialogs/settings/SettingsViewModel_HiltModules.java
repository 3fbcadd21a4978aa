/*
 * Registers SettingsViewModel through two modules. BindsModule adds the instance to a ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to a set of string
 * keys, so the two strings are kept identical.
 */
package com.example.animeavatarmaker.ui.dialogs.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  /**
   * Private constructor, so the holder class cannot be instantiated from outside.
   */
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.animeavatarmaker.ui.dialogs.settings.SettingsViewModel";
    }
  }
}
