/*
 * Declares one method through which a component supplies dependencies to a HomeFragment.
 */
package com.dorreto.rooleconnect.views.application.fragments;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
