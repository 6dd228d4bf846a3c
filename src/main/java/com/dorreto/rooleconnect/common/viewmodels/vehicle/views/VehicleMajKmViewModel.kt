/*
 * Backs a mileage-update prompt made of a numeric field and a button. The field's text is kept
 * grouped in thousands with spaces. The button runs the supplied action only for a non-empty,
 * non-zero reading. The button reads km, the same state passed to the field as its value, so what
 * the field holds is what gets checked. Both child view models are built in init. onInitialize
 * then reformats the starting text and installs the text-change handler. setError raises the
 * field's isError flag, and the handler lowers it on the next real edit.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMajKmViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.compose.DorretoFieldViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.compose.DorretoInputAlignement

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class VehicleMajKmViewModel(
    override var title: MutableIntState,
    override var message: MutableIntState,
    override var canDismiss: MutableState<Boolean>,
    textButton: MutableState<Int>,
    var km: MutableState<String> = mutableStateOf("0"),
    override var hint: MutableIntState = mutableIntStateOf(R.string.services_book_maj_km_hint),
    actionButton: () -> Unit,
) : BaseViewModel(), IVehicleMajKmViewModel {

    /**
     * Assigned in init, so both are set before any other member can read them.
     */
    override lateinit var buttonViewModel: MutableState<DorretoButtonViewModel>
    override lateinit var fieldViewModel: MutableState<DorretoFieldViewModel>

    init {
        buttonViewModel = mutableStateOf(
            DorretoButtonViewModel(
                title = ObservableField(textButton.value),
                titleColor = ObservableField(R.color.color_neutral_900),
                background = ObservableField(R.drawable.dorreto_default_yellow_button),
                isEnable = ObservableField(true),
                action = {
                    km.value.let {
                        // Empty text and exactly "0" both fail. Because edits are reformatted,
                        // typed zeros such as "000" arrive here as "0" too.
                        when(it.isNotEmpty()) {
                            true -> {
                                when (it == "0") {
                                    true -> setError()
                                    else -> actionButton()
                                }
                            }
                            else -> setError()
                        }
                    }
                }
            )
        )

        fieldViewModel = mutableStateOf(
            DorretoFieldViewModel(
                value = km,
                errorMessage = mutableIntStateOf(R.string.empty_resource),
                endDrawable = mutableIntStateOf(
                    when (km.value.isNotEmpty()) {
                        // The icon follows the starting km, so the default "0" opens with the edit
                        // icon rather than the odometer one.
                        true -> R.drawable.service_book_edit_km
                        else -> R.drawable.service_book_operation_odometer_ic
                    }
                ),
                hint = mutableIntStateOf(R.string.services_book_maj_km_hint),
                isClickable = mutableStateOf(false),
                keyBoardOptions = mutableStateOf(KeyboardType.Number),
                contentAlignement = mutableStateOf(DorretoInputAlignement.LEFT),
                onTextChangeAction = { }
            )
        )
    }

    override fun onInitialize() {
        super.onInitialize()

        // Runs once: the reformat and the handler install below are skipped on later calls.
        if (isInitialized().get()) {
            return
        }

        val formatSymbols = DecimalFormatSymbols()
        formatSymbols.groupingSeparator = ' '

        // Groups by thousands with a space, e.g. 1234567 becomes "1 234 567".
        val rowNumberFormatter = DecimalFormat("###,###", formatSymbols)

        // Strips grouping and sign symbols so the starting text parses as a plain integer, e.g.
        // "12,500" becomes 12500 and then "12 500". Anything other than digits left after
        // stripping makes toInt throw.
        if (fieldViewModel.value.value?.value?.let { it.isNotEmpty() } == true) {
            fieldViewModel.value.value?.value = rowNumberFormatter.format(
                fieldViewModel.value.value!!.value
                    .replace("#", "")
                    .replace(".", "")
                    .replace(",", "")
                    .replace("-", "")
                    .replace("+", "")
                    .replace(" ", "")
                    .toInt()
            )
        }

        fieldViewModel.value.onTextChangeAction = { fieldValue ->

            val endDrawable: Int = when(fieldValue.text.isEmpty()) {
                true -> R.drawable.service_book_operation_odometer_ic
                else -> R.drawable.service_book_edit_km
            }

            if (!fieldViewModel.value.endDrawable.intValue.equals(endDrawable)) {
                // Written only when the icon actually changes, sparing a state write on every
                // keystroke.
                fieldViewModel.value.endDrawable.intValue = endDrawable
            }

            val text = when (fieldValue.text.isEmpty()) {
                true -> ""
                else -> {

                    var rowValue: Int? = null

                    // Past 9 characters the previous value is kept
                    if (fieldValue.text.length > 9) {
                        // The length counts the space separators too. "1 234 567" is nine
                        // characters, so typing an eighth digit gives ten, and the stored value is
                        // reparsed instead, which caps input at seven digits.
                        rowValue = fieldViewModel.value.value?.value
                            ?.replace("#", "")
                            ?.replace(".", "")
                            ?.replace(",", "")
                            ?.replace("-", "")
                            ?.replace("+", "")
                            ?.replace(" ", "")
                            ?.toInt()
                    }
                    else {
                        // Text that does not parse after stripping yields null, which empties the
                        // field below.
                        rowValue = fieldValue.text
                            .replace("#", "")
                            .replace(".", "")
                            .replace(",", "")
                            .replace("-", "")
                            .replace("+", "")
                            .replace(" ", "")
                            .toIntOrNull()
                    }

                    rowValue?.let { rowNumberFormatter.format(it) } ?: ""
                }
            }
            when (fieldViewModel.value.value?.value != fieldValue.text) {
                true -> {
                    // Only runs when the incoming text differs from the stored one, so an event
                    // carrying the same text leaves the value and error flag untouched. Any real
                    // edit clears a shown error.
                    fieldViewModel.value.value?.value = text
                    fieldViewModel.value.isError.value = false
                }
                else -> {}
            }
        }

        isInitialized().set(true)
    }

    /**
     * Replaces the empty placeholder message given at construction with the mileage error and
     * raises the flag.
     */
    private fun setError() {
        fieldViewModel.value.errorMessage.intValue = R.string.service_book_kilometer_error_message
        fieldViewModel.value.isError.value = true
    }
}
