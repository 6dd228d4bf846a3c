package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments.ServicesRxViewModel
import com.dorreto.rooleconnect.views.connectedservices.components.addButton
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** What a connected service (argument "type") does, with a close button. */
class TutoInfoBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val type = requireArguments().getSerializable("type") as TutoType
        val column = requireContext().sheetColumn()
        // Uses the same title mapping as the services list, so both name a service alike.
        column.addText(bold = true).setText(ServicesRxViewModel.titleOf(type))
        column.addText().setText(infoOf(type))
        column.addButton(R.string.tuto_step_button_close) { dismiss() }
        return column
    }

    companion object {
        /**
         * An exhaustive when with no else, so a new TutoType does not build until it gets its info
         * text here.
         */
        fun infoOf(type: TutoType) = when (type) {
            TutoType.BeaconPairing -> R.string.tuto_info_beacon_pairing
            TutoType.Ecodriving -> R.string.tuto_info_ecodriving
            TutoType.CommunityProtection -> R.string.tuto_info_community_protection
            TutoType.BaliseConnect -> R.string.tuto_info_balise_connect
        }
    }
}
