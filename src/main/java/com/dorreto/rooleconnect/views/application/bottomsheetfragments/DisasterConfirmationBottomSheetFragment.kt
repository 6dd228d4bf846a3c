package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.connectedservices.components.addButton
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shown once a disaster declaration has reached the backend (it replaces the declaration sheet).
 */
class DisasterConfirmationBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The layout is built in code; no layout resource is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().sheetColumn().apply {
            addText(bold = true, text = getString(R.string.disaster_confirmation_title))
            addText(text = getString(R.string.disaster_confirmation_message))
            // Only this sheet closes; the declaration sheet is already gone.
            addButton(R.string.dialog_close) { dismiss() }
        }
}
