/*
 * Fills a SettingsDialog's viewModelFactory field under Dagger's MembersInjector contract. The
 * provider passed to the constructor or to create is stored, and each injectMembers call asks it
 * for a SettingsViewModelFactory and assigns that value to the dialog.
 */
package com.example.animeavatarmaker.ui.dialogs.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDialog_MembersInjector implements MembersInjector<SettingsDialog> {
  private final Provider<SettingsViewModelFactory> viewModelFactoryProvider;

  public SettingsDialog_MembersInjector(
      Provider<SettingsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsDialog> create(
      Provider<SettingsViewModelFactory> viewModelFactoryProvider) {
    return new SettingsDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsDialog instance) {
    // The provider is queried on every injection, so whether dialogs share one factory depends on
    // how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingsDialog instance,
      SettingsViewModelFactory viewModelFactory) {
    // A direct field write, so the field must be reachable from this package; the dialog already
    // exists here, so its constructor never sees the value.
    instance.viewModelFactory = viewModelFactory;
  }
}
