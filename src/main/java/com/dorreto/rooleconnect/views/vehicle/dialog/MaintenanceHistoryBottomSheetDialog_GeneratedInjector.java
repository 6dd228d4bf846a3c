/*
 * Declares a single method that receives a MaintenanceHistoryBottomSheetDialog so its dependencies
 * can be supplied.
 */
package com.dorreto.rooleconnect.views.vehicle.dialog;

public interface MaintenanceHistoryBottomSheetDialog_GeneratedInjector {
  void injectMaintenanceHistoryBottomSheetDialog(
      MaintenanceHistoryBottomSheetDialog maintenanceHistoryBottomSheetDialog);
}
