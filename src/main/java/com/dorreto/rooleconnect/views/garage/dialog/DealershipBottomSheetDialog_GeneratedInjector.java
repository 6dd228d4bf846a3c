/*
 * Declares one method for supplying dependencies to a DealershipBottomSheetDialog instance.
 */
package com.dorreto.rooleconnect.views.garage.dialog;

public interface DealershipBottomSheetDialog_GeneratedInjector {
  void injectDealershipBottomSheetDialog(DealershipBottomSheetDialog dealershipBottomSheetDialog);
}
