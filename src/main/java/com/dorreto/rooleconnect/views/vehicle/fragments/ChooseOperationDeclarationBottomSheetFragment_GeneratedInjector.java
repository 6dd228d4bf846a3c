/*
 * Declares a single method that receives a ChooseOperationDeclarationBottomSheetFragment so a
 * component can supply its dependencies.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments;

public interface ChooseOperationDeclarationBottomSheetFragment_GeneratedInjector {
  void injectChooseOperationDeclarationBottomSheetFragment(
      ChooseOperationDeclarationBottomSheetFragment chooseOperationDeclarationBottomSheetFragment);
}
