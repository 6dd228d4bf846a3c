/*
 * The interface has a single method, which the fragment component implements; calling it with an
 * existing fragment instance assigns that instance's injected members, so the fragment must be
 * created before it is called.
 */
package com.dorreto.rooleconnect.views.connectedservices.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component that fills the injected fields of
 * FenrarioDebugConfigurationBottomSheetFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FenrarioDebugConfigurationBottomSheetFragment.class
)
@GeneratedEntryPoint
public interface FenrarioDebugConfigurationBottomSheetFragment_GeneratedInjector {
  void injectFenrarioDebugConfigurationBottomSheetFragment(
      FenrarioDebugConfigurationBottomSheetFragment fenrarioDebugConfigurationBottomSheetFragment);
}
