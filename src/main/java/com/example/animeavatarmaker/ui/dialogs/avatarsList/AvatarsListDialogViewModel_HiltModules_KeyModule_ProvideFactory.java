/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * held in a nested holder class, which the JVM initialises only on first access. provide() passes
 * the key through Preconditions.checkNotNullFromProvides, which throws if the module method
 * returned null.
 */
package com.example.animeavatarmaker.ui.dialogs.avatarsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarsListDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvatarsListDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AvatarsListDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvatarsListDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvatarsListDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
