/*
 * Declares one method through which a component supplies dependencies to an AddOperationFragment.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments;

public interface AddOperationFragment_GeneratedInjector {
  void injectAddOperationFragment(AddOperationFragment addOperationFragment);
}
