/*
 * Hosts one of several vehicle screens built with Compose inside a fragment, picking which one
 * from the type in its navigation arguments. That type is read once and cached. It decides which
 * fragment-scoped view model is initialized and passed to the matching composable. It also decides
 * which view model is cleaned up before navigating back on a back press, and which is cleaned up
 * again when the fragment is destroyed. initDataBinding drives setup by filling the ComposeView
 * and then registering the back handler.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.EquipmentsSectionViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ReportOperationsType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportDiagViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportOperationsViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleSOHViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentComposeBinding
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReportDiag
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReport
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReportOperations
import com.dorreto.rooleconnect.views.vehicle.components.VehicleSOHResult
import com.dorreto.rooleconnect.views.vehicle.components.VehicleSOHSummary
import com.dorreto.rooleconnect.views.vehicle.components.VehicleTiresReport
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleMainComposeFragment :
    BaseFragment<VehicleFragmentComposeBinding>(R.layout.vehicle_fragment_compose){

    /**
     * Read on first access and then cached for the fragment's life; requireArguments throws if the
     * fragment was created without arguments, so nothing may touch this before arguments are
     * attached.
     */
    private val composeType: VehicleComposeViewType by lazy {
        VehicleComposeFragmentArgs.fromBundle(requireArguments()).type
    }

    /**
     * Each delegate creates its view model lazily on first access, so only the one chosen by
     * composeType is actually built and initialized for a given screen.
     */
    private val equipmentsViewModel: EquipmentsSectionViewModel by viewModels<EquipmentsSectionViewModel>()
    private val vehicleReportViewModel: VehicleReportViewModel by viewModels<VehicleReportViewModel>()
    private val vehicleSohViewModel: VehicleSOHViewModel by viewModels<VehicleSOHViewModel>()
    private val vehicleReportOperationsViewModel: VehicleReportOperationsViewModel by viewModels<VehicleReportOperationsViewModel>()
    /**
     * Same view model class as the line above; of these two properties, only the one matching
     * composeType is read, DONE screens using the first and COMING screens this one.
     */
    private val vehicleReportNextOperationsViewModel: VehicleReportOperationsViewModel by viewModels<VehicleReportOperationsViewModel>()
    private val vehicleReportDiagViewModel: VehicleReportDiagViewModel by viewModels<VehicleReportDiagViewModel>()

    /**
     * If the binding or its ComposeView is null, no content is set, but the back handler below is
     * still registered.
     */
    override fun initDataBinding() {
        //set the content of the compose view
        getBinding()?.vehicleComposeView?.let { composeView ->
            setVehicleComposeFragmentContent(composeView)
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed;
        // created enabled, it replaces the default back behaviour with defineBackClick while
        // active.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                defineBackClick()
            }
        })
    }

    /**
     * Cleans up the view model of the current screen and navigates back.
     */
    private fun defineBackClick() {
        // Cleanup runs before navigateBack so the view model's state is reset before leaving the
        // screen; both SOH screens share vehicleSohViewModel, so either one cleans up the same
        // instance.
        when (composeType) {
            VehicleComposeViewType.SohReport, VehicleComposeViewType.SohSummary -> {
                vehicleSohViewModel.cleanup()
                // Only the SOH branch passes an argument to navigateBack; the other view models
                // use their no-argument form.
                vehicleSohViewModel.navigateBack(true)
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
        }
    }

    /**
        * Sets the content of the Compose view for the vehicle fragment.
        * 
        * This function determines the appropriate view and view model based on the 
        * compose type provided and initializes the content accordingly. It handles 
        * various cases such as displaying state of health reports, summaries, 
        * equipment reports, vehicle reports, operations reports, diagnostic reports, 
        * and upcoming operations.
        *
        * @param composeView The ComposeView that will host the UI content.
    */
    private fun setVehicleComposeFragmentContent(composeView: ComposeView) {
        // For each type, onInitialize is called before setContent, so the view model has been
        // initialized before its composable is first composed.
        when(composeType) {
            VehicleComposeViewType.SohReport -> {
                vehicleSohViewModel.onInitialize()
                composeView.setContent {
                    VehicleSOHResult(viewModel = vehicleSohViewModel)
                }
            }
            VehicleComposeViewType.SohSummary -> {
                vehicleSohViewModel.onInitialize()
                composeView.setContent {
                    VehicleSOHSummary(viewModel = vehicleSohViewModel)
                }
            }
            VehicleComposeViewType.TiresReport -> {
                equipmentsViewModel.onInitialize()
                composeView.setContent {
                    VehicleTiresReport(viewModel = equipmentsViewModel)
                }
            }
            VehicleComposeViewType.VehicleReport -> {
                vehicleReportViewModel.onInitialize()
                composeView.setContent {
                    VehicleReport(viewModel = vehicleReportViewModel)
                }
            }
            VehicleComposeViewType.VehicleReportOperations -> {
                // VehicleReportOperations and VehicleReportNextOperations render the same
                // composable; the screen type, set here before onInitialize, is what tells them
                // apart (DONE here, COMING below).
                vehicleReportOperationsViewModel.setScreenType(ReportOperationsType.DONE)
                vehicleReportOperationsViewModel.onInitialize()
                composeView.setContent {
                    VehicleReportOperations(viewModel = vehicleReportOperationsViewModel)
                }
            }
            VehicleComposeViewType.VehicleReportDiag -> {
                vehicleReportDiagViewModel.onInitialize()
                composeView.setContent {
                    VehicleReportDiag(viewModel = vehicleReportDiagViewModel)
                }
            }
            VehicleComposeViewType.VehicleReportNextOperations -> {
                // Uses the separate property for upcoming operations, with
                // ReportOperationsType.COMING set before initialization.
                vehicleReportNextOperationsViewModel.setScreenType(ReportOperationsType.COMING)
                vehicleReportNextOperationsViewModel.onInitialize()
                composeView.setContent {
                    VehicleReportOperations(viewModel = vehicleReportNextOperationsViewModel)
                }
            }
        }
    }

    /**
     * Runs when the fragment itself is destroyed, not just its view. After a back press, cleanup
     * can run here again on the view model that defineBackClick already cleaned.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Reading composeType here still uses the cached value, so the same view model chosen at
        // setup is the one cleaned up.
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
        }
    }
}
