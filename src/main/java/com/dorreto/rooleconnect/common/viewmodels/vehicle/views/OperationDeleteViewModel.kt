/*
 * Backs a confirmation sheet for deleting one maintenance operation. Dagger supplies the services,
 * and the caller passes the operation id through Factory.create. onInitialize builds the delete
 * and cancel buttons once. Delete shows a progress bar and asks the maintenance book service to
 * remove the operation, passing it a callback that reloads automatic good deals for the current
 * contract. Cancel closes the open dialog and calls the close callback, which the owner assigns.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationDeleteViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OperationDeleteViewModel @AssistedInject constructor(private val navigationPopupService: INavigationPopupService,
                                                           private val maintenanceBookService: IMaintenanceBookService,
                                                           private val sessionService: ISessionService,
                                                           private val dealsService: IDealsService,
                                                           @Assisted override var operationId: ObservableField<String>) : BaseViewModel(), IOperationDeleteViewModel {
    /**
     * Dagger generates the implementation of this factory. Only operationId comes from the caller;
     * the other constructor arguments are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(operationId: ObservableField<String>): OperationDeleteViewModel
    }

    /**
     * Empty until onInitialize runs, so bindings see null for both buttons before then.
     */
    override var deleteButton: ObservableField<IDorretoButtonViewModel> = ObservableField()

    override var cancelButton: ObservableField<IDorretoButtonViewModel> = ObservableField()

    override var messageInfo: ObservableField<Int> = ObservableField(R.string.maintenance_operation_delete_content)

    override var messageTitle: ObservableField<Int> = ObservableField(R.string.maintenance_operation_delete_title)

    /**
     * Starts hidden and is turned on when delete is pressed.
     */
    override var progressBarVisibility: ObservableField<Boolean> = ObservableField(false)

    /**
     * This is a no-op by default, so unless the owner assigns it, cancel only closes the dialog.
     */
    override var close: () -> Unit = {}

    override fun onInitialize() {
        super.onInitialize()
        // Repeat calls return here, so the buttons are built and set only once per instance.
        if (isInitialized().get() == true)
            return
        deleteButton.set(DorretoButtonViewModel(
            title = ObservableField(R.string.maintenance_operation_delete_delete),
            titleColor = ObservableField(R.color.color_neutral_900),
            background = ObservableField(R.drawable.dorreto_default_black_border_button),
            isEnable = ObservableField(true),
            action = {
                CoroutineScope(Dispatchers.Main).launch {
                    // Shown before the service call starts, from a coroutine on the main
                    // dispatcher.
                    progressBarVisibility.set(true)
                    // A null id is sent as an empty string. The trailing lambda is handed to
                    // deleteOperation, which decides when it runs.
                    maintenanceBookService.deleteOperation(operationId.get() ?: ""){
                        // Refreshes deals for the session's current contract; the !! throws if
                        // getCurrentContract returns null.
                        dealsService.getGoodDealsAuto(sessionService.getCurrentContract()!!)
                    }
                }
            }
        ))

        // Cancel closes the open dialog and this sheet (its close callback) and does not touch the operation.
        cancelButton.set(DorretoButtonViewModel(
            title = ObservableField(R.string.maintenance_operation_delete_cancel),
            titleColor = ObservableField(R.color.color_neutral_0),
            background = ObservableField(R.drawable.dorreto_default_black_button),
            isEnable = ObservableField(true),
            action = {
                navigationPopupService.closeOpenedDialog()
                close()
            }
        ))
        // Set last, after both buttons exist, so the guard above only trips once setup has
        // finished.
        isInitialized().set(true)
    }
}
