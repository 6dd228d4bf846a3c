/*
 * Declares one method through which a component supplies dependencies to an InformationsFragment.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments;

public interface InformationsFragment_GeneratedInjector {
  void injectInformationsFragment(InformationsFragment informationsFragment);
}
