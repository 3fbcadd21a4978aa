/*
 * Builds ColorPickerDialogViewModel instances for Dagger from a single analytics repository
 * provider. get() resolves the provider on every call and passes the value to newInstance(), which
 * runs the view model constructor, so each call returns a new view model.
 */
package com.example.animeavatarmaker.ui.dialogs.colorPicker;

import com.example.repository.repositoryAnalytics.IRepositoryAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorPickerDialogViewModel_Factory implements Factory<ColorPickerDialogViewModel> {
  private final Provider<IRepositoryAnalytics> repositoryAnalyticsProvider;

  public ColorPickerDialogViewModel_Factory(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    this.repositoryAnalyticsProvider = repositoryAnalyticsProvider;
  }

  @Override
  public ColorPickerDialogViewModel get() {
    return newInstance(repositoryAnalyticsProvider.get());
  }

  public static ColorPickerDialogViewModel_Factory create(
      Provider<IRepositoryAnalytics> repositoryAnalyticsProvider) {
    return new ColorPickerDialogViewModel_Factory(repositoryAnalyticsProvider);
  }

  /**
   * This is the static entry point for callers that already hold an IRepositoryAnalytics.
   */
  public static ColorPickerDialogViewModel newInstance(IRepositoryAnalytics repositoryAnalytics) {
    return new ColorPickerDialogViewModel(repositoryAnalytics);
  }
}
