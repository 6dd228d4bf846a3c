package com.dorreto.rooleconnect.views.vehicle.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.application.factories.AssistedViewModelFactory
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.OperationDeleteViewModel
import com.dorreto.rooleconnect.databinding.VehicleDialogMaintenanceOperationDeleteBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A bottom sheet dialog to delete a maintenance operation.
 */
@AndroidEntryPoint
class MaintenanceOperationDeleteBottomSheetDialog() : Hilt_MaintenanceOperationDeleteBottomSheetDialog() {

    /**
     * The operation id is kept in the arguments, so a dialog the system recreates still has it.
     */
    constructor(operationId: String) : this() {
        arguments = bundleOf("operationId" to operationId)
    }

    private val operationId: String get() = requireArguments().getString("operationId")!!

    /**
     * The factory is injected by Hilt before onCreate, so it is ready when the lazy view model is
     * first read in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: OperationDeleteViewModel.Factory

    /**
     * Initialized the view model.
     */
    private val operationDeleteViewModel: OperationDeleteViewModel by viewModels {
        // The view model is built lazily on first access, wrapping the argument's operation id
        // in an ObservableField for the assisted factory.
        AssistedViewModelFactory {
            viewModelFactory.create(ObservableField(operationId))
        }
    }

    /**
     * We override the onCreate method to apply our customized theme.
     *
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is created, or the custom theme is not
        // applied.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme,
        )
    }

    /**
     * We override the onCreateView method to create and configure the view.
     *
     * @see Fragment.onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Initialize the data binding.
        val binding: VehicleDialogMaintenanceOperationDeleteBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.vehicle_dialog_maintenance_operation_delete,
            container,
            false,
        )

        // Set the view model for the data binding
        binding.viewModel = operationDeleteViewModel

        // Add a listener to dismiss the bottom sheet by clicking on the dismiss button itself
        binding.bottomSheetDialogClose.setOnClickListener { dismiss() }

        // Set the close listener of the view model
        operationDeleteViewModel.close = {
            // Dismissing from the view model's close callback also triggers onDismiss, which runs
            // the view model cleanup.
            dismiss()
        }

        // Initialize the operation delete view model
        operationDeleteViewModel.onInitialize()

        return binding.root
    }

    /**
     * We override the onViewCreated method to set the background.
     *
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set background
        view.background = resources.getDrawable(
            R.drawable.dorreto_classic_background,
            null,
        )

        // Open the dialog at full height
        val d = dialog
        // The bottom sheet container exists only once the dialog's content is set, which has
        // happened by onViewCreated.
        val bottomSheet =
            d?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Throws if no dialog or no bottom sheet container is found, so this dialog must be shown
        // as a dialog, not embedded as a plain fragment.
        val behaviour = BottomSheetBehavior.from(bottomSheet!!)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging down hides the sheet directly instead of stopping at the
        // collapsed height.
        behaviour.skipCollapsed = true
    }

    /**
     * Cleanup method override.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Cleanup runs on every dismiss, whether from the close button, the view model or a swipe.
        super.onDismiss(dialog)

        // Execute the cleanup of the view model
        operationDeleteViewModel.cleanup()
    }
}
