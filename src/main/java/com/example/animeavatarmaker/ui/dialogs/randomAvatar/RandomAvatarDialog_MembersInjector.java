/*
 * Sets a RandomAvatarDialog's viewModelFactory field. injectMembers reads one factory from the
 * stored Provider and forwards it to the static injectViewModelFactory, which can also be called
 * with a factory obtained elsewhere.
 */
package com.example.animeavatarmaker.ui.dialogs.randomAvatar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RandomAvatarDialog_MembersInjector implements MembersInjector<RandomAvatarDialog> {
  private final Provider<RandomAvatarViewModelFactory> viewModelFactoryProvider;

  public RandomAvatarDialog_MembersInjector(
      Provider<RandomAvatarViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RandomAvatarDialog> create(
      Provider<RandomAvatarViewModelFactory> viewModelFactoryProvider) {
    return new RandomAvatarDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RandomAvatarDialog instance) {
    // The Provider is queried on each call; sharing of one factory across dialogs depends on its
    // binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RandomAvatarDialog instance,
      RandomAvatarViewModelFactory viewModelFactory) {
    // A direct field write, so the dialog's field needs at least package visibility.
    instance.viewModelFactory = viewModelFactory;
  }
}
