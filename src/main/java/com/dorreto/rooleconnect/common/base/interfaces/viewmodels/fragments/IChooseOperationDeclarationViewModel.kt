package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/** Choosing an open operation (appointment, reminder) to declare as done, or declaring a new one. */
interface IChooseOperationDeclarationViewModel : IBaseViewModel {
    /**
     * An ObservableArrayList, so the bound list follows each change.
     */
    val todoOperations: ObservableArrayList<IServicesBookItemViewModel>
    /**
     * Nullable through ObservableField.get(), so the button binding must handle null.
     */
    val declareNewOperationButton: ObservableField<IDorretoButtonViewModel>
    fun close()
}
