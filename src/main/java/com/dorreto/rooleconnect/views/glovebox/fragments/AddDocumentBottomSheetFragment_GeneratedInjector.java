/*
 * Declares a single method for handing dependencies to an AddDocumentBottomSheetFragment.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments;

public interface AddDocumentBottomSheetFragment_GeneratedInjector {
  void injectAddDocumentBottomSheetFragment(AddDocumentBottomSheetFragment addDocumentBottomSheetFragment);
}
