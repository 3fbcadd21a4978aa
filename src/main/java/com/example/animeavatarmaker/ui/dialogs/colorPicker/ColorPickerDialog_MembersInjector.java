/*
 * Fills the viewModelFactory field of a ColorPickerDialog from one provider. injectMembers()
 * resolves the provider and passes the value to the static injectViewModelFactory(), which assigns
 * it directly.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorPickerDialog_MembersInjector implements MembersInjector<ColorPickerDialog> {
  private final Provider<ColorPickerDialogViewModelFactory> viewModelFactoryProvider;

  public ColorPickerDialog_MembersInjector(
      Provider<ColorPickerDialogViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ColorPickerDialog> create(
      Provider<ColorPickerDialogViewModelFactory> viewModelFactoryProvider) {
    return new ColorPickerDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ColorPickerDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ColorPickerDialog instance,
      ColorPickerDialogViewModelFactory viewModelFactory) {
    // This is a plain field assignment, so the field in ColorPickerDialog must be visible to this
    // package. A null argument is stored as it is, with no check.
    instance.viewModelFactory = viewModelFactory;
  }
}
