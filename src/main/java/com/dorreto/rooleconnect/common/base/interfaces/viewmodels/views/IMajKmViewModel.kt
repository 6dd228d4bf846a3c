package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel

/** The mileage update dialog: texts as string resources, the mileage field and its button. */
interface IMajKmViewModel : IBaseViewModel {
    var title: ObservableField<Int>
    var message: ObservableField<Int>
    /** The label above the field; 0 or null hides it. */
    var editTitle: ObservableField<Int>
    var canDismiss: ObservableField<Boolean>
    var hint: ObservableField<Int>
    /**
     * These vars hold fields, and a binding observes the field instance it read. Change values
     * with set() rather than assigning a new field.
     */
    var buttonViewModel: ObservableField<DorretoButtonViewModel>
    var editViewModel: ObservableField<DorretoEditViewModel>
}
