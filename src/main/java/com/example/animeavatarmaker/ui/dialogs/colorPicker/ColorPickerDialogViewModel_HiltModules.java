/*
 * Registers ColorPickerDialogViewModel with Dagger multibindings under its fully qualified class
 * name, used as a string key. BindsModule puts the view model into a map of ViewModel by that key,
 * and KeyModule adds the same string to a set. Both strings must stay identical for the map entry
 * and the set entry to match.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ColorPickerDialogViewModel_HiltModules {
  private ColorPickerDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModel")
    public abstract ViewModel binds(ColorPickerDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModel";
    }
  }
}
