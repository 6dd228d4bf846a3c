/*
 * Builds the tires report screen. initDataBinding finds an IEquipmentsSectionViewModel in
 * ViewModelsIoC or registers the activity-scoped EquipmentsSectionViewModel there, then calls
 * onInitialize. It then passes that one instance to the VehicleTiresReport composable and to a
 * back-press callback, so both use the same state.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentsSectionViewModel
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.EquipmentsSectionViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentTiresReportBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment
import com.dorreto.rooleconnect.views.vehicle.components.VehicleTiresReport

class VehicleTiresReportFragment : BaseFragment<VehicleFragmentTiresReportBinding>(R.layout.vehicle_fragment_tires_report) {
    override fun initDataBinding() {
        // This view model is scoped to the activity and created lazily, so it is only resolved
        // when the registered lazy value is read.
        val tiresReportViewModel: EquipmentsSectionViewModel by activityViewModels(factoryProducer = { defaultViewModelProviderFactory })

        // Reuse the view model registered in the IoC container, registering it on first use
        val viewModel: IEquipmentsSectionViewModel =
            if (ViewModelsIoC.ckeckContains(MyViewModel("", IEquipmentsSectionViewModel::class))) {
                val key = MyViewModel("", IEquipmentsSectionViewModel::class)
                // If the entry is missing despite the check, this throws IllegalStateException
                // built from key.instance, with key.named appended only when it is not blank.
                val instance = ViewModelsIoC.getInstance(key)
                    ?: throw IllegalStateException(
                        "${key.instance}${if (key.named.isNotBlank()) " named ${key.named}" else ""} is not registered in the IoC container"
                    )
                instance.value as IEquipmentsSectionViewModel
            } else {
                val key = MyViewModel("", IEquipmentsSectionViewModel::class)
                // lazy(ViewModelsIoC) uses the container object as its lock, so initialization is
                // synchronized on it.
                ViewModelsIoC.recordViewModelInstance(key, lazy(ViewModelsIoC) { tiresReportViewModel })
                ViewModelsIoC.getInstance(key)?.value as IEquipmentsSectionViewModel
            }

        viewModel.onInitialize()

        this.binding?.vehicleTiresReportComposeView?.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VehicleTiresReport(viewModel = viewModel)
            }

        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It is
        // enabled at once and replaces the default back action with the view model's navigation.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateToInformationsVehicle()
            }
        })

    }

}
