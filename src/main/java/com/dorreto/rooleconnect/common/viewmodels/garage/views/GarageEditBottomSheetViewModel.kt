package com.dorreto.rooleconnect.common.viewmodels.garage.views

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageEditBottomSheetViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/*****************************************************************************
 *	Class                                                                     *
 ****************************************************************************/

class GarageEditBottomSheetViewModel(actionButton: () -> Unit): BaseViewModel(),
    IGarageEditBottomSheetViewModel {

    /*****************************************************************************
     *	Variables                                                                 *
     ****************************************************************************/

    override var buttonViewModel = ObservableField(
        DorretoButtonViewModel(
            title = ObservableField(R.string.garage_edit_dialog_button),
            titleColor = ObservableField(R.color.color_neutral_900),
            background = ObservableField(R.drawable.dorreto_default_yellow_enabling_button),
            action = actionButton
        )
    )

}
