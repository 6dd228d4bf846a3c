/*
 * Hosts one of several vehicle Compose screens in a single fragment, choosing which one from the
 * navigation argument read into composeType. Three matching when blocks switch on that type. The
 * first picks which view model is initialized and rendered, the second which one is cleaned up and
 * navigated on back, and the third which one is cleaned up on destroy. initDataBinding, a
 * BaseFragment override, sets the content and registers the back handler. Both it and onDestroy
 * read composeType, so the fragment needs an arguments bundle, and one type's view model serves
 * each instance.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.EquipmentsSectionViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ReportOperationsType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleIndicatorsViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportDiagViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportOperationsViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleSOHViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentComposeBinding
import com.dorreto.rooleconnect.views.vehicle.components.VehicleIndicatorsScreen
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReportDiag
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReport
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReportOperations
import com.dorreto.rooleconnect.views.vehicle.components.VehicleSOHResult
import com.dorreto.rooleconnect.views.vehicle.components.VehicleSOHSummary
import com.dorreto.rooleconnect.views.vehicle.components.VehicleTiresReport
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marked as a Hilt entry point so the fragment can receive injected dependencies.
 */
@AndroidEntryPoint
class VehicleComposeFragment :
    BaseFragment<VehicleFragmentComposeBinding>(R.layout.vehicle_fragment_compose) {

    /**
     * Read lazily because arguments are not available at construction; requireArguments throws if
     * the fragment was created without a bundle.
     */
    private val composeType: VehicleComposeViewType by lazy {
        VehicleComposeFragmentArgs.fromBundle(requireArguments()).type
    }

    /**
     * Each delegate creates its fragment-scoped view model on first access, so only the models
     * touched by the branch for composeType are ever created.
     */
    private val equipmentsViewModel: EquipmentsSectionViewModel by viewModels()
    private val vehicleReportViewModel: VehicleReportViewModel by viewModels()
    private val vehicleSohViewModel: VehicleSOHViewModel by viewModels()
    private val vehicleReportOperationsViewModel: VehicleReportOperationsViewModel by viewModels()
    /**
     * Same class as the property above with the default key, so ViewModelProvider returns the same
     * instance for both; the screenType assigned in setVehicleComposeFragmentContent is what
     * separates done from coming operations.
     */
    private val vehicleReportNextOperationsViewModel: VehicleReportOperationsViewModel by viewModels()
    private val vehicleReportDiagViewModel: VehicleReportDiagViewModel by viewModels()
    private val vehicleIndicatorsViewModel: VehicleIndicatorsViewModel by viewModels()


    override fun initDataBinding() {
        // If the binding or its view is null no content is set, but the back handler below is
        // still registered.
        binding?.vehicleComposeView?.let { setVehicleComposeFragmentContent(it) }

        // An enabled callback tied to the view lifecycle intercepts every system back press while
        // the view exists and is removed when the view is destroyed, so defineBackClick has to
        // trigger navigation itself.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    defineBackClick()
                }
            })
    }

    /**
     * Mirrors the branches in setVehicleComposeFragmentContent; both SOH types share
     * vehicleSohViewModel, and each branch clears the view model's state before asking it to
     * navigate.
     */
    private fun defineBackClick() {
        when (composeType) {
            VehicleComposeViewType.SohReport, VehicleComposeViewType.SohSummary -> {
                vehicleSohViewModel.cleanup()
                vehicleSohViewModel.navigateBack()
            }
            VehicleComposeViewType.TiresReport -> {
                equipmentsViewModel.cleanup()
                equipmentsViewModel.navigateBack()
            }
            VehicleComposeViewType.VehicleReport -> {
                vehicleReportViewModel.cleanup()
                vehicleReportViewModel.navigateBack()
            }
            VehicleComposeViewType.VehicleReportOperations -> {
                vehicleReportOperationsViewModel.cleanup()
                vehicleReportOperationsViewModel.navigateBack()
            }
            VehicleComposeViewType.VehicleReportDiag -> {
                vehicleReportDiagViewModel.cleanup()
                vehicleReportDiagViewModel.navigateBack()
            }
            VehicleComposeViewType.VehicleReportNextOperations -> {
                vehicleReportNextOperationsViewModel.cleanup()
                vehicleReportNextOperationsViewModel.navigateBack()
            }
            // Unlike the other branches, indicators calls onInitialize instead of cleanup and uses
            // navigateMainBack rather than navigateBack.
            VehicleComposeViewType.VehicleIndicators -> {
                vehicleIndicatorsViewModel.onInitialize()
                vehicleIndicatorsViewModel.navigateMainBack()
            }
        }
    }

    /**
     * Each branch initializes its view model before setContent so the composable starts from
     * initialized state; for example, type SohSummary calls vehicleSohViewModel.onInitialize() and
     * then renders VehicleSOHSummary with that same model.
     */
    private fun setVehicleComposeFragmentContent(composeView: ComposeView) {
        when (composeType) {
            VehicleComposeViewType.SohReport -> {
                vehicleSohViewModel.onInitialize()
                composeView.setContent {
                    VehicleSOHResult(vehicleSohViewModel)
                }
            }
            VehicleComposeViewType.SohSummary -> {
                vehicleSohViewModel.onInitialize()
                composeView.setContent {
                    VehicleSOHSummary(vehicleSohViewModel)
                }
            }
            VehicleComposeViewType.TiresReport -> {
                equipmentsViewModel.onInitialize()
                composeView.setContent {
                    VehicleTiresReport(equipmentsViewModel)
                }
            }
            VehicleComposeViewType.VehicleReport -> {
                vehicleReportViewModel.onInitialize()
                composeView.setContent {
                    VehicleReport(vehicleReportViewModel)
                }
            }
            VehicleComposeViewType.VehicleReportOperations -> {
                // screenType has to be set before onInitialize, which runs next; DONE here versus
                // COMING in the next-operations branch is what distinguishes the two screens that
                // both render VehicleReportOperations.
                vehicleReportOperationsViewModel.screenType = ReportOperationsType.DONE
                vehicleReportOperationsViewModel.onInitialize()
                composeView.setContent {
                    VehicleReportOperations(vehicleReportOperationsViewModel)
                }
            }
            VehicleComposeViewType.VehicleReportDiag -> {
                vehicleReportDiagViewModel.onInitialize()
                composeView.setContent {
                    VehicleReportDiag(vehicleReportDiagViewModel)
                }
            }
            VehicleComposeViewType.VehicleReportNextOperations -> {
                vehicleReportNextOperationsViewModel.screenType = ReportOperationsType.COMING
                vehicleReportNextOperationsViewModel.onInitialize()
                composeView.setContent {
                    VehicleReportOperations(vehicleReportNextOperationsViewModel)
                }
            }
            VehicleComposeViewType.VehicleIndicators -> {
                vehicleIndicatorsViewModel.onInitialize()

                // Only this branch sets a strategy, so this composition is disposed when the view
                // tree's lifecycle owner is destroyed rather than by ComposeView's default rule.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                composeView.setContent {
                    VehicleIndicatorsScreen(vehicleIndicatorsViewModel)
                }
            }
        }
    }

    /**
     * super runs first, then the view model for the current type is cleaned up; after a back press
     * the same cleanup already ran in defineBackClick, so it runs a second time here.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (composeType) {
            VehicleComposeViewType.SohReport, VehicleComposeViewType.SohSummary -> {
                vehicleSohViewModel.cleanup()
            }
            VehicleComposeViewType.TiresReport -> {
                equipmentsViewModel.cleanup()
            }
            VehicleComposeViewType.VehicleReport -> {
                vehicleReportViewModel.cleanup()
            }
            VehicleComposeViewType.VehicleReportOperations -> {
                vehicleReportOperationsViewModel.cleanup()
            }
            VehicleComposeViewType.VehicleReportDiag -> {
                vehicleReportDiagViewModel.cleanup()
            }
            VehicleComposeViewType.VehicleReportNextOperations -> {
                vehicleReportNextOperationsViewModel.cleanup()
            }
            VehicleComposeViewType.VehicleIndicators -> {
                vehicleIndicatorsViewModel.cleanup()
            }
        }
    }

}
