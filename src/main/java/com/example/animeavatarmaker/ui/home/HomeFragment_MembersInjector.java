/*
 * Fills the two injected fields of a HomeFragment from Dagger providers. create wraps the
 * providers, and injectMembers asks each one for a value and writes it through the static setters:
 * view model factory first, then in-app update. The static setters assign the fields directly, so
 * those fields must be reachable from this package.
 */
package com.example.animeavatarmaker.ui.home;

import com.example.animeavatarmaker.inAppUpdate.InAppUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeViewModelFactory> viewModelFactoryProvider;

  private final Provider<InAppUpdate> inAppUpdateProvider;

  public HomeFragment_MembersInjector(Provider<HomeViewModelFactory> viewModelFactoryProvider,
      Provider<InAppUpdate> inAppUpdateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppUpdateProvider = inAppUpdateProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeViewModelFactory> viewModelFactoryProvider,
      Provider<InAppUpdate> inAppUpdateProvider) {
    return new HomeFragment_MembersInjector(viewModelFactoryProvider, inAppUpdateProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Every call to injectMembers calls get on both providers again; whether that yields a new
    // object depends on how the binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppUpdate(instance, inAppUpdateProvider.get());
  }

  public static void injectViewModelFactory(HomeFragment instance,
      HomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInAppUpdate(HomeFragment instance, InAppUpdate inAppUpdate) {
    instance.inAppUpdate = inAppUpdate;
  }
}
