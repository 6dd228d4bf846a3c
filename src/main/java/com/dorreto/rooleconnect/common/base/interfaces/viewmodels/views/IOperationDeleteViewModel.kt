package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/** The dialog confirming a maintenance operation's deletion. */
interface IOperationDeleteViewModel : IBaseViewModel {
    var operationId: ObservableField<String>
    /**
     * A binding observes the field instance it read. Give a new button model to the field's set()
     * rather than assigning a new field.
     */
    var deleteButton: ObservableField<IDorretoButtonViewModel>
    var cancelButton: ObservableField<IDorretoButtonViewModel>
    var messageInfo: ObservableField<Int>
    var messageTitle: ObservableField<Int>
    /** While the deletion runs: the spinner replaces the delete button. */
    var progressBarVisibility: ObservableField<Boolean>
    var close: () -> Unit
}
