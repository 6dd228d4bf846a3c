/*
 * Declares one method through which a component supplies dependencies to a GarageFragment.
 */
package com.dorreto.rooleconnect.views.garage.fragments;

public interface GarageFragment_GeneratedInjector {
  void injectGarageFragment(GarageFragment garageFragment);
}
