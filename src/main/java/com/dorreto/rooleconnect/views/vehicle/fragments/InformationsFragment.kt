package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleInformationsViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.dorreto.rooleconnect.views.vehicle.components.EquipmentsSection
import com.dorreto.rooleconnect.views.vehicle.components.VehicleDashboardSection
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Body2Neutral500
import unnamed.Body2Bold
import unnamed.Heading2Bold

/**
 * The vehicle information screen (reached from the service book's mileage header): model, plate,
 * energy, Crit'Air, protection status, then the dashboard and equipment sections and the vehicle
 * history report.
 */
@AndroidEntryPoint
class InformationsFragment : Fragment() {

    /**
     * Created through the factory below on first read, which is in onCreateView after injection.
     */
    private val viewModel: VehicleInformationsViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must run before the next line, whose first read of viewModel creates it.
        AppGraph.get().injectInformationsFragment(this)
        viewModel.onInitialize()
        viewModel.dashboardViewModel.value.onInitialize()
        viewModel.tagView(R.string.tag_view_vehicle_consult)
        // Tied to the view's lifecycle, so each new view adds its own callback and the old one
        // goes with its view. Back goes to viewModel.close() rather than the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.close()
        })
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not when the view is
            // detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { InformationsScreen(viewModel) }
        }
    }
}

/**
 * The fields are read as state through observe, so the screen redraws when the view model sets
 * them. Null text shows as empty.
 */
@Composable
private fun InformationsScreen(viewModel: VehicleInformationsViewModel) {
    val margin = dimensionResource(R.dimen.mid_margin)
    val name by observe(viewModel.name)
    val plate by observe(viewModel.immatriculation)
    val energy by observe(viewModel.energy)
    val critAir by observe(viewModel.critAir)
    val protectionVisible by observe(viewModel.protectionIsVisible)
    val protectionEnabled by observe(viewModel.protectionEnabled)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Column(Modifier.padding(margin)) {
            Heading2Bold(name.orEmpty())
            Body2Neutral500(plate.orEmpty())
            Body2Neutral500(stringResource(R.string.vehicle_informations_energy))
            Body2Bold(energy.orEmpty())
            // Both the label and the value open the Crit'Air redirect.
            Body2Neutral500(stringResource(R.string.vehicle_informations_critair), modifier = Modifier.clickable { viewModel.redirectToCritAir() })
            Body2Bold(critAir.orEmpty(), modifier = Modifier.clickable { viewModel.redirectToCritAir() })
            // A null flag hides the protection line, the same as false.
            if (protectionVisible == true) {
                Body2Bold(stringResource(if (protectionEnabled == true) R.string.vehicle_informations_protection_on else R.string.vehicle_informations_protection_off))
            }
        }
        // The section view models are read once per composition; replacing them does not by itself
        // recompose.
        VehicleDashboardSection(viewModel.dashboardViewModel.value)
        EquipmentsSection(viewModel.equipmentViewModel.value)
        DorretoButton(text = stringResource(R.string.vehicle_fast_action_report), modifier = Modifier.fillMaxWidth().padding(margin)) {
            viewModel.loadReport()
        }
    }
}

/** The field's value as Compose state, following its changes while on screen. */
@Composable
private fun <T> observe(field: ObservableField<T>) = remember(field) { mutableStateOf(field.get()) }.also { state ->
    DisposableEffect(field) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                state.value = field.get()
            }
        }
        field.addOnPropertyChangedCallback(callback)
        // The field is re-read after registering, so a change between remember and registration is
        // not lost.
        state.value = field.get()
        // Runs when the composable leaves, or when a different field is passed, so no callback
        // outlives its state.
        onDispose { field.removeOnPropertyChangedCallback(callback) }
    }
}
