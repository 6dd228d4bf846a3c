/*
 * Presents a bottom sheet for adding a glove box document and binds it to an AddDocumentViewModel
 * obtained through ViewModelsIoC. initDataBinding resolves or registers that view model, passes in
 * the navigation arguments and calls onInitialize. It then takes one of two paths: a document-type
 * spinner whose selection fills the title field, or, for maintenance operation invoices, a
 * different heading with the title field shown. The spinner callback field is assigned only on the
 * spinner path, so onDestroy checks the same flag before removing it and then calls cleanup.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.AddDocumentViewModel
import com.dorreto.rooleconnect.databinding.GloveboxFragmentAddDocumentBinding
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoSpinnerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddDocumentBottomSheetFragment :
    Hilt_AddDocumentBottomSheetFragment<GloveboxFragmentAddDocumentBinding>(R.layout.glovebox_fragment_add_document) {

    /**
     * Assigned only when isMaintenanceOperationInvoice is false. Reading it while unassigned would
     * throw, which is why onDestroy uses the same condition.
     */
    private lateinit var typeObservable: Observable.OnPropertyChangedCallback

    /**
     * Each of these lazy fields parses the fragment arguments on first access, and
     * requireArguments throws if the fragment has none.
     */
    private val typeDoc by lazy {
        AddDocumentBottomSheetFragmentArgs.fromBundle(requireArguments()).typeDoc
    }

    private val isMaintenanceOperationInvoice by lazy {
        AddDocumentBottomSheetFragmentArgs.fromBundle(requireArguments()).isMaintenanceOperationInvoice
    }

    private val maintenanceOperationId by lazy {
        AddDocumentBottomSheetFragmentArgs.fromBundle(requireArguments()).maintenanceOperationId
    }

    private val maintenanceOperationMode by lazy {
        AddDocumentBottomSheetFragmentArgs.fromBundle(requireArguments()).maintenanceOperationMode
    }

    private val addDocumentViewModel: AddDocumentViewModel by viewModels()

    /**
     * Finds the position of the spinner's chosen string in the same array the spinner is built
     * from, comparing by string equality. For duplicates the first match wins. A null or unmatched
     * value returns 0, the same as the first entry. For example, a choice equal to the array's
     * fourth entry returns 3.
     */
    private fun getSelectedIndex(): Int {
        for ((index, arrayItem) in resources.getStringArray(R.array.glove_box_add_document_spinner)
            .withIndex()) {
            if (arrayItem == binding?.viewModel?.docTypeSpinner?.get()?.chooseValue?.get()) {
                return index
            }
        }
        return 0 // default index when no entry matches
    }

    override fun initDataBinding() {
        binding?.let { currentBinding ->
            // Reuse the view model registered in the IoC container, registering this one if absent
            val resolved = if (ViewModelsIoC.ckeckContains(MyViewModel("", AddDocumentViewModel::class))) {
                val registration = MyViewModel("", AddDocumentViewModel::class)
                // The containment check has just passed, so null here raises an error naming the
                // class and any non-blank name.
                val instance = ViewModelsIoC.getInstance(registration)
                    ?: throw IllegalStateException(
                        "${registration.instance}${if (registration.named.isNotBlank()) " named ${registration.named}" else ""} is not registered in the IoC container"
                    )
                instance.value as AddDocumentViewModel
            } else {
                val registration = MyViewModel("", AddDocumentViewModel::class)
                // Registers a lazy that yields this fragment's viewModels() instance, synchronized
                // on ViewModelsIoC, then reads it straight back.
                ViewModelsIoC.recordViewModelInstance(registration, lazy(ViewModelsIoC) { addDocumentViewModel })
                ViewModelsIoC.getInstance(registration)?.value as AddDocumentViewModel
            }
            currentBinding.viewModel = resolved
        }
        // These arguments are set before onInitialize is called.
        binding?.viewModel?.isMaintenanceOperationInvoice?.set(isMaintenanceOperationInvoice)
        binding?.viewModel?.maintenanceOperationId?.set(maintenanceOperationId)
        binding?.viewModel?.maintenanceOperationMode?.set(maintenanceOperationMode)
        binding?.viewModel?.onInitialize()
        binding?.bottomSheetDialogClose?.setOnClickListener {
            binding?.viewModel?.back()
        }
        if (!isMaintenanceOperationInvoice) {
            // Created from the same string array that getSelectedIndex searches, so the spinner
            // positions and the array indices line up.
            binding?.viewModel?.docTypeSpinner?.set(
                DorretoSpinnerViewModel(
                    ObservableField(R.array.glove_box_add_document_spinner)
                )
            )
            typeObservable = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Positions 1 to 3 fill a default title. Any other position, including 0, 4
                    // and 5, clears the title. The view model is then told the position.
                    when (getSelectedIndex()) {
                        1 -> binding?.viewModel?.docTitleEdit?.get()?.value?.set(getString(R.string.glove_box_doc_insurance))
                        2 -> binding?.viewModel?.docTitleEdit?.get()?.value?.set(getString(R.string.glove_box_doc_registration_certificate))
                        3 -> binding?.viewModel?.docTitleEdit?.get()?.value?.set(getString(R.string.glove_box_doc_title_licence))
                        else -> binding?.viewModel?.docTitleEdit?.get()?.value?.set("")
                    }
                    binding?.viewModel?.manageDataForSpinnerPosition(getSelectedIndex())
                }

            }
            // The callback is attached before the delayed preselection below runs.
            binding?.viewModel?.docTypeSpinner?.get()?.chooseValue?.addOnPropertyChangedCallback(
                typeObservable
            )
            // Preselect the spinner entry matching the requested document type after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                // Maps LICENCE to 3, GREY_CARD to 2, GREEN_CARD to 1, BILL to 4 and CONTRACT to 5.
                // Any other typeDoc leaves the spinner index unchanged. If binding is null when
                // this runs, the safe calls do nothing.
                if (typeDoc == GloveBoxType.LICENCE.myApiIndex) {
                    binding?.viewModel?.docTypeSpinner?.get()?.spinnerIndex?.set(3)
                } else if (typeDoc == GloveBoxType.GREY_CARD.myApiIndex) {
                    binding?.viewModel?.docTypeSpinner?.get()?.spinnerIndex?.set(2)
                } else if (typeDoc == GloveBoxType.GREEN_CARD.myApiIndex) {
                    binding?.viewModel?.docTypeSpinner?.get()?.spinnerIndex?.set(1)
                } else if (typeDoc == GloveBoxType.BILL.myApiIndex) {
                    binding?.viewModel?.docTypeSpinner?.get()?.spinnerIndex?.set(4)
                } else if (typeDoc == GloveBoxType.CONTRACT.myApiIndex) {
                    binding?.viewModel?.docTypeSpinner?.get()?.spinnerIndex?.set(5)
                }
            }, 200)
        } else {
            // In invoice mode no spinner or callback is set up, so typeObservable stays
            // unassigned.
            binding?.addDocumentTitle?.text =
                resources.getString(R.string.maintenance_operation_add_invoice_document_title)
            binding?.viewModel?.documentTitleVisibility?.set(true)
        }
        // The title error flag is cleared on both paths.
        binding?.viewModel?.docTitleEdit?.get()?.isError?.set(false)
    }

    override fun onDestroy() {
        if (!isMaintenanceOperationInvoice) {
            // Uses the same condition as initDataBinding, which guarantees typeObservable was
            // assigned.
            binding?.viewModel?.docTypeSpinner?.get()?.chooseValue?.removeOnPropertyChangedCallback(
                typeObservable
            )
        }
        // The view model's cleanup runs before the superclass destroy.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }
}
