/*
 * Declares a single method that receives an OperationDeclarationBottomSheetFragment so its
 * dependencies can be supplied.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments;

public interface OperationDeclarationBottomSheetFragment_GeneratedInjector {
  void injectOperationDeclarationBottomSheetFragment(
      OperationDeclarationBottomSheetFragment operationDeclarationBottomSheetFragment);
}
