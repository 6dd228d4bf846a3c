/*
 * Declares a single method for supplying dependencies to an AppointmentModalBottomSheetDialog.
 */
package com.dorreto.rooleconnect.views.garage.dialog;

public interface AppointmentModalBottomSheetDialog_GeneratedInjector {
  void injectAppointmentModalBottomSheetDialog(AppointmentModalBottomSheetDialog appointmentModalBottomSheetDialog);
}
