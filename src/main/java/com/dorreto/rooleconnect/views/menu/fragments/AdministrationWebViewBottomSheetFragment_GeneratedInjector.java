/*
 * Declares a Hilt entry point installed in the fragment component, through which Dagger fills this
 * bottom sheet fragment's injected members.
 */
package com.dorreto.rooleconnect.views.menu.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdministrationWebViewBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdministrationWebViewBottomSheetFragment_GeneratedInjector {
  /**
   * Dagger implements this method; it sets every injected field of the fragment passed in.
   */
  void injectAdministrationWebViewBottomSheetFragment(
      AdministrationWebViewBottomSheetFragment administrationWebViewBottomSheetFragment);
}
