/*
 * Fills an EditorFragment's viewModelFactory field under Dagger's MembersInjector contract. The
 * stored provider is asked for an EditorViewModelFactory on each injectMembers call, and
 * injectViewModelFactory writes that value into the fragment.
 */
package com.example.animeavatarmaker.ui.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorFragment_MembersInjector implements MembersInjector<EditorFragment> {
  private final Provider<EditorViewModelFactory> viewModelFactoryProvider;

  public EditorFragment_MembersInjector(
      Provider<EditorViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditorFragment> create(
      Provider<EditorViewModelFactory> viewModelFactoryProvider) {
    return new EditorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditorFragment instance) {
    // Resolves the provider anew per fragment; sharing depends on the provider's scoping.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditorFragment instance,
      EditorViewModelFactory viewModelFactory) {
    // The field must be visible to this package, and it stays unset until this runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
