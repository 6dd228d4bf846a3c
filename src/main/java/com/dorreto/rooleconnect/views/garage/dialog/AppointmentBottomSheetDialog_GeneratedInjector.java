/*
 * Declares one method for handing dependencies to an AppointmentBottomSheetDialog instance.
 */
package com.dorreto.rooleconnect.views.garage.dialog;

public interface AppointmentBottomSheetDialog_GeneratedInjector {
  void injectAppointmentBottomSheetDialog(AppointmentBottomSheetDialog appointmentBottomSheetDialog);
}
