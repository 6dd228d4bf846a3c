/*
 * Declares one method through which a component supplies dependencies to a VehicleFragment.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments;

public interface VehicleFragment_GeneratedInjector {
  void injectVehicleFragment(VehicleFragment vehicleFragment);
}
