/*
 * Declares the method through which a HomeFragment receives its injected members.
 */
package com.example.animeavatarmaker.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
