/*
 * Registers with Hilt's fragment component an entry point that injects ServiceBookFragment's
 * dependencies.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this interface to the fragment class it serves.
 */
@OriginatingElement(
    topLevelClass = ServiceBookFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceBookFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the fragment component.
   */
  void injectServiceBookFragment(ServiceBookFragment serviceBookFragment);
}
