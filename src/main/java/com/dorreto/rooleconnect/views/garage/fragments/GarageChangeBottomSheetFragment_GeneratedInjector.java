/*
 * Declares a single method for supplying dependencies to a GarageChangeBottomSheetFragment.
 */
package com.dorreto.rooleconnect.views.garage.fragments;

public interface GarageChangeBottomSheetFragment_GeneratedInjector {
  void injectGarageChangeBottomSheetFragment(
      GarageChangeBottomSheetFragment garageChangeBottomSheetFragment);
}
