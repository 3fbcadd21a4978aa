/*
 * Generated base that gives AnimeApplication its Dagger singleton component, exposes it through
 * componentManager and generatedComponent, and injects AnimeApplication's fields at most once.
 */
package com.example.animeavatarmaker;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of AnimeApplication as Hilt 2.41 generates it: owns the singleton component, built lazily on
 * the first request, and injects the application in onCreate before its body runs.
 */
public abstract class Hilt_AnimeApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The application itself goes into ApplicationContextModule, so the component's application
   * context is this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAnimeApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AnimeApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    // Final, so subclasses cannot swap the manager.
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes injection one-shot, so a second call, through an override or directly, does
    // nothing.
    if (!injected) {
      injected = true;
      ((AnimeApplication_GeneratedInjector) generatedComponent()).injectAnimeApplication(UnsafeCasts.<AnimeApplication>unsafeCast(this));
    }
  }
}
