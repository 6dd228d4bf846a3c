/*
 * Declares one method that receives a MaintenanceOperationDeleteBottomSheetDialog so a component
 * can supply its dependencies.
 */
package com.dorreto.rooleconnect.views.vehicle.dialog;

public interface MaintenanceOperationDeleteBottomSheetDialog_GeneratedInjector {
  void injectMaintenanceOperationDeleteBottomSheetDialog(
      MaintenanceOperationDeleteBottomSheetDialog maintenanceOperationDeleteBottomSheetDialog);
}
