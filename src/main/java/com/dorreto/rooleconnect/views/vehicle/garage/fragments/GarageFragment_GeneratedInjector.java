/*
 * Exposes a Hilt entry point on the fragment component so Dagger can inject GarageFragment's
 * dependencies.
 */
package com.dorreto.rooleconnect.views.vehicle.garage.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GarageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GarageFragment_GeneratedInjector {
  /**
   * The fragment's injected fields stay unset until this method runs on it.
   */
  void injectGarageFragment(GarageFragment garageFragment);
}
