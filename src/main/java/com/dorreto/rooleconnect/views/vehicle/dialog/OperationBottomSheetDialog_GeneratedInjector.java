/*
 * Declares a single method for supplying dependencies to an OperationBottomSheetDialog.
 */
package com.dorreto.rooleconnect.views.vehicle.dialog;

public interface OperationBottomSheetDialog_GeneratedInjector {
  void injectOperationBottomSheetDialog(OperationBottomSheetDialog operationBottomSheetDialog);
}
