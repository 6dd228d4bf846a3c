package com.dorreto.rooleconnect.views.application.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of WebViewBottomSheetDialog (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_WebViewBottomSheetDialog : BottomSheetDialogFragment()
