/*
 * Holds the state of a kilometer-update dialog, where one km field feeds both the text input and
 * the confirm button's check. The button runs the caller's action only for a value that is
 * non-empty and not "0". Otherwise it marks the input as in error with a kilometer error message.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMajKmViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputAlignement
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputType

class MajKmViewModel(override var title: ObservableField<Int>,
                     override var message: ObservableField<Int>,
                     override var editTitle: ObservableField<Int>,
                     override var canDismiss: ObservableField<Boolean>,
                     textButton: ObservableField<Int>,
                     var km: ObservableField<String> = ObservableField("0"),
                     override var hint: ObservableField<Int> = ObservableField(R.string.services_book_maj_km_hint),
                     actionButton: () -> Unit) : BaseViewModel(), IMajKmViewModel {

    /**
     * Built at construction, but the action reads km only when clicked, so it checks whatever the
     * input has written into the shared field. setError touches editViewModel, which is declared
     * below; that works because it runs only on a click, after construction has set the field.
     */
    override var buttonViewModel: ObservableField<DorretoButtonViewModel> = ObservableField(DorretoButtonViewModel(
        title = textButton,
        titleColor = ObservableField(R.color.color_neutral_900),
        background = ObservableField(R.drawable.dorreto_default_yellow_button),
        isEnable = ObservableField(true),
        action = {
            if (km.get()!!.isNotEmpty()) {
                //On affiche une erreur si la valeur 0 est saisie
                if (km.get() == "0")
                    // This is an exact string compare: "0" is rejected, while values such as "00"
                    // or "05" pass on to actionButton. An empty string takes the outer else branch
                    // instead.
                    setError()
                else
                    actionButton()
            } else
                setError()

        }
    ))
    /**
     * Bound to the same km instance, so typing updates the value the button validates. The error
     * starts hidden, with an empty message resource.
     */
    override var editViewModel: ObservableField<DorretoEditViewModel> = ObservableField(
        DorretoEditViewModel(
            value = km,
            hintResource = hint,
            errorMessage = ObservableField(R.string.empty_resource),
            isError = ObservableField(false),
            type =  ObservableField(DorretoInputType.KILOMETER),
            alignement = ObservableField(DorretoInputAlignement.LEFT),
            onTextChangeAction = {
            }
        )
    )

    override fun onInitialize() {
        super.onInitialize()
        // The flag is set only once, so later calls return here right after the base class runs.
        if (isInitialized().get() == true)
            return
        isInitialized().set(true)
    }

    /**
     * Reached for an empty or "0" value. The safe calls skip both updates if the edit field holds
     * null.
     */
    private fun setError() {
        editViewModel.get()?.errorMessage?.set(R.string.service_book_kilometer_error_message)
        editViewModel.get()?.isError?.set(true)
    }
}
