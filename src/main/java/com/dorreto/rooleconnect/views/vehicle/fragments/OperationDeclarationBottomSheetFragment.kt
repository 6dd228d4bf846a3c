/*
 * Bottom sheet that declares a maintenance operation: it copies the navigation arguments into
 * OperationDeclarationViewModel, then calls onInitialize, so every preset value is in place before
 * that call. For the MAINTENANCEDONE type it also reformats the kilometer and price fields as the
 * user types. The close button and the system back press both go to the view model's back().
 * cleanup runs when the fragment is destroyed, and a view tag chosen by the operation type is sent
 * on every resume.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.OperationDeclarationViewModel
import com.dorreto.rooleconnect.databinding.VehicleFragmentOperationDeclarationBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class OperationDeclarationBottomSheetFragment : Hilt_OperationDeclarationBottomSheetFragment<VehicleFragmentOperationDeclarationBinding>(R.layout.vehicle_fragment_operation_declaration) {

    /**
     * Each argument is read from the bundle once, on first access; requireArguments throws if the
     * fragment was opened without arguments.
     */
    private val type: MaintenanceOperationType by lazy { OperationDeclarationBottomSheetFragmentArgs.fromBundle(requireArguments()).type }
    private val previousType: MaintenanceOperationType by lazy { OperationDeclarationBottomSheetFragmentArgs.fromBundle(requireArguments()).previousType }
    private val categories: Array<String>? by lazy { OperationDeclarationBottomSheetFragmentArgs.fromBundle(requireArguments()).categories }
    private val operationId: String? by lazy { OperationDeclarationBottomSheetFragmentArgs.fromBundle(requireArguments()).operationId }
    private val date: String? by lazy { OperationDeclarationBottomSheetFragmentArgs.fromBundle(requireArguments()).date }
    private val detail: Long by lazy { OperationDeclarationBottomSheetFragmentArgs.fromBundle(requireArguments()).detail }

    private val operationDeclarationViewModel: OperationDeclarationViewModel by viewModels()

    override fun initDataBinding() {
        binding?.viewModel = operationDeclarationViewModel
        binding?.viewModel?.type?.set(type)
        binding?.viewModel?.previousType?.set(previousType)
        if (date != null) {
            binding?.viewModel?.dateDisplay?.get()?.dateDisplay?.set(date)
            // The date is parsed with full French month names in the "dd LLLL yyyy" pattern, so
            // the string must match that form.
            binding?.viewModel?.dateDisplay?.get()?.currentDate?.set(
                SimpleDateFormat(
                    "dd LLLL yyyy",
                    Locale.FRANCE
                ).parse(date) ?: Calendar.getInstance().time
            )
        }
        // detail holds a string resource id, and R.string.empty_resource serves as the marker for
        // "no description", which leaves the field empty.
        if (detail != R.string.empty_resource.toLong()) {
            binding?.viewModel?.descriptionValue?.get()?.value?.set(
                resources.getString(detail.toInt()
                )
            )
        } else {
            binding?.viewModel?.descriptionValue?.get()?.value?.set("")
        }
        if (operationId != null) {
            binding?.viewModel?.idOperation?.set(operationId)
        }

        if (categories != null) {
            binding?.viewModel?.preselectedCategories?.addAll(categories?.toList()!!)
        }
        // All values set above must be written before this call, since it comes last in the setup.
        operationDeclarationViewModel.onInitialize()

        binding?.bottomSheetDialogClose?.setOnClickListener {
            binding?.viewModel?.back()
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so back
        // presses are not routed to a dead binding.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.viewModel?.back()
            }
        })

        // Live formatting is wired only for declarations of work already done.
        if(binding?.viewModel?.type?.get() == MaintenanceOperationType.MAINTENANCEDONE) {
            val symbols = DecimalFormatSymbols()
            symbols.groupingSeparator = ' '
            val pattern = "###,###"
            // Groups digits by thousands with a space, for example 1234567 becomes "1 234 567".
            val decimalFormat = DecimalFormat(pattern, symbols)
            binding?.viewModel?.kilometerValue?.get()?.onTextChangeAction = {
                val oldTextValue = binding?.viewModel?.kilometerValue?.get()?.value?.get()
                binding?.viewModel?.kilometerValue?.get()?.endDrawable?.set(
                    if (it.isEmpty()) R.drawable.service_book_operation_odometer_ic else R.drawable.service_book_edit_km)
                val newText = if (it.isEmpty()) {
                    ""
                } else if (it.length > 9) {
                    // Input longer than 9 characters, spaces included, is refused by re-formatting
                    // the previous value, so typing a digit after "123 456 789" leaves that text
                    // unchanged.
                    oldTextValue?.replace(" ","")?.toIntOrNull()?.let { value -> decimalFormat.format(value) } ?: ""
                } else {
                    decimalFormat.format(it.replace(" ","").toInt())
                }
                if (oldTextValue != it) {
                    binding?.viewModel?.kilometerValue?.get()?.value?.set(newText)
                    binding?.viewModel?.kilometerValue?.get()?.isError?.set(false)
                }
            }

            val symbols2 = DecimalFormatSymbols()
            symbols2.groupingSeparator = ' '
            symbols2.decimalSeparator = '.'
            val pattern2 = "###,###.##"
            val decimalFormat2 = DecimalFormat(pattern2, symbols2)
            // DOWN truncates extra decimals instead of rounding, so 12.349 gives "12.34".
            decimalFormat2.roundingMode = RoundingMode.DOWN

            binding?.viewModel?.priceValue?.get()?.onTextChangeAction = {
                val oldTextValue = binding?.viewModel?.priceValue?.get()?.value?.get()
                val newText = if (it.isEmpty()) {
                    ""
                } else if (it.length > 9) {
                    oldTextValue?.replace(" ","")?.replace(",",".")?.replace(";",".")?.toDoubleOrNull()?.let { value -> decimalFormat2.format(value) } ?: ""
                } else {
                    it.replace(" ","").replace(",",".").replace(";",".").toDoubleOrNull()?.let { value -> decimalFormat2.format(value) } ?: oldTextValue.orEmpty()
                }
                if (oldTextValue != it) {
                    // A trailing comma, or a comma followed by a single zero, is kept as typed so
                    // the user can go on entering decimals; formatting "12," or "12,0" at once
                    // would drop the comma and give "12".
                    if (it.isEmpty() || (it.last() != ',' && !it.endsWith(",0"))) {
                        // The formatter emits a dot, which is turned back into a comma for
                        // display: "1234,5" becomes 1234.5, then "1 234.5", then "1 234,5".
                        binding?.viewModel?.priceValue?.get()?.value?.set(newText.replace(".",","))
                    } else {
                        binding?.viewModel?.priceValue?.get()?.value?.set(it)
                    }
                }
            }
        }

        // The description is stored exactly as typed, with no formatting, and only when it
        // changes.
        binding?.viewModel?.descriptionValue?.get()?.onTextChangeAction = {
            val oldTextValue = binding?.viewModel?.descriptionValue?.get()?.value?.get()
            val newText = it
            if (oldTextValue != it) {
                binding?.viewModel?.descriptionValue?.get()?.value?.set(newText)
            }
        }

        // The garage menu is anchored to the clicked view.
        binding?.garageMenu?.setOnClickListener { binding?.viewModel?.showMenu(requireContext(), it) }
    }

    override fun onDestroy() {
        // The view model is cleaned up before the superclass tears the fragment down.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (binding?.viewModel as IBaseAppViewModel?)?.tagView(
            when (type) {
                MaintenanceOperationType.REMINDER -> R.string.tag_view_service_book_reminder_declare
                MaintenanceOperationType.APPOINTMENT -> R.string.tag_view_service_book_appointment_declare
                else -> R.string.tag_view_service_book_operation_declare
            }
        )
    }

}
