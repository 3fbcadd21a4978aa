/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * held in a nested holder class, which the JVM initialises only on first access. provide() passes
 * the key through Preconditions.checkNotNullFromProvides, which throws if the module method
 * returned null.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorPickerDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColorPickerDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ColorPickerDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ColorPickerDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColorPickerDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
