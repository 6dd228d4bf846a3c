/*
 * Declares one method through which a component supplies dependencies to a ServiceBookFragment.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments;

public interface ServiceBookFragment_GeneratedInjector {
  void injectServiceBookFragment(ServiceBookFragment serviceBookFragment);
}
