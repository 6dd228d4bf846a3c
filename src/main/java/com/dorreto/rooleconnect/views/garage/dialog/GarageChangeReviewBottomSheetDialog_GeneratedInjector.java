/*
 * Declares one method that receives a GarageChangeReviewBottomSheetDialog so its dependencies can
 * be supplied.
 */
package com.dorreto.rooleconnect.views.garage.dialog;

public interface GarageChangeReviewBottomSheetDialog_GeneratedInjector {
  void injectGarageChangeReviewBottomSheetDialog(
      GarageChangeReviewBottomSheetDialog garageChangeReviewBottomSheetDialog);
}
