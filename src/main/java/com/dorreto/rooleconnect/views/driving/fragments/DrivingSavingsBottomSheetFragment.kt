package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.DrivingSavingsViewModel
import com.dorreto.rooleconnect.databinding.DrivingFragmentSavingsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The year's driving savings (money, fuel, CO2) and their history month by month since January; an
 * encouragement while nothing is saved; its back arrow closes it.
 */
class DrivingSavingsBottomSheetFragment : BottomSheetDialogFragment() {
    private val tripRepository: ITripRepository by IoC

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DrivingFragmentSavingsBinding.inflate(inflater, container, false)
        // The close callback dismisses this sheet.
        val viewModel = DrivingSavingsViewModel(requireContext(), tripRepository.myTrips) { dismiss() }
        binding.viewModel = viewModel
        binding.drivingSavingsEncouragement.setContent { Text(stringResource(R.string.driving_savings_encouragement)) }
        // One line of text for each history entry, in the view model's order.
        binding.savingsHistoryComposeScreen.setContent { Column { viewModel.history.forEach { Text(it) } } }
        return binding.root
    }
}
