/*
 * Declares a single method for handing dependencies to a VehicleComposeFragment.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments;

public interface VehicleComposeFragment_GeneratedInjector {
  void injectVehicleComposeFragment(VehicleComposeFragment vehicleComposeFragment);
}
