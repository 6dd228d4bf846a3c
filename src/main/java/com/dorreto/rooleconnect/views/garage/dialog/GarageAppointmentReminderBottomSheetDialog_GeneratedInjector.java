/*
 * Declares a single method that receives a GarageAppointmentReminderBottomSheetDialog so a
 * component can supply its dependencies.
 */
package com.dorreto.rooleconnect.views.garage.dialog;

public interface GarageAppointmentReminderBottomSheetDialog_GeneratedInjector {
  void injectGarageAppointmentReminderBottomSheetDialog(
      GarageAppointmentReminderBottomSheetDialog garageAppointmentReminderBottomSheetDialog);
}
