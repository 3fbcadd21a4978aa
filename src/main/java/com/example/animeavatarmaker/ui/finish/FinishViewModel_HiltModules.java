/*
 * Registers FinishViewModel through two modules. BindsModule adds the instance to a ViewModel map
 * keyed by its fully qualified class name. KeyModule adds that same name to a string set, so the
 * two literals must match exactly.
 */
package com.example.animeavatarmaker.ui.finish;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FinishViewModel_HiltModules {
  /**
   * Private constructor, so this grouping class cannot be instantiated from outside.
   */
  private FinishViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.animeavatarmaker.ui.finish.FinishViewModel")
    public abstract ViewModel binds(FinishViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.animeavatarmaker.ui.finish.FinishViewModel";
    }
  }
}
