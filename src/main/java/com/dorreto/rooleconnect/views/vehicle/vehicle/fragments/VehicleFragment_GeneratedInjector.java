/*
 * Hilt entry point on the fragment component that injects dependencies into VehicleFragment.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VehicleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VehicleFragment_GeneratedInjector {
  /**
   * The injected fields are empty until this method has been called on the instance.
   */
  void injectVehicleFragment(VehicleFragment vehicleFragment);
}
