package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/** The "change garage" bottom sheet: its one button. */
interface IGarageEditBottomSheetViewModel : IBaseViewModel {
    /**
     * This field is typed with the concrete DorretoButtonViewModel, so it cannot hold any other
     * IDorretoButtonViewModel.
     */
    var buttonViewModel: ObservableField<DorretoButtonViewModel>
}
