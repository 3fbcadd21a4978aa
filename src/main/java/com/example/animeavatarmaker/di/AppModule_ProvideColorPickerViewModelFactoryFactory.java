/*
 * Supplies a ColorPickerDialogViewModelFactory. It resolves the single IRepositoryAnalytics
 * provider on each get(), passes the result to AppModule.INSTANCE and null-checks what the module
 * returns.
 */
package com.example.animeavatarmaker.di;

import com.example.animeavatarmaker.ui.dialogs.colorPicker.ColorPickerDialogViewModelFactory;
import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideColorPickerViewModelFactoryFactory implements Factory<ColorPickerDialogViewModelFactory> {
  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public AppModule_ProvideColorPickerViewModelFactoryFactory(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public ColorPickerDialogViewModelFactory get() {
    // The analytics lookup happens again on every call and nothing is cached in this class, so any
    // sharing of instances depends on the bound provider or on the module.
    return provideColorPickerViewModelFactory(repositoryAnalyticsProvider.get());
  }

  public static AppModule_ProvideColorPickerViewModelFactoryFactory create(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    return new AppModule_ProvideColorPickerViewModelFactoryFactory(repositoryAnalyticsProvider);
  }

  public static ColorPickerDialogViewModelFactory provideColorPickerViewModelFactory(
      IRepositoryAnalytics repositoryAnalytics) {
    // A null from the module raises a NullPointerException here rather than handing a null factory
    // to the dialog.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideColorPickerViewModelFactory(repositoryAnalytics));
  }
}
