/*
 * Shows the history of completed maintenances. Operations come from the service, or from the
 * repository's database copy when the service returns null. Only MAINTENANCEDONE entries are kept,
 * each is wrapped in an item view model, and the list is published newest first. onInitialize
 * loads once, reloads on every repository flow emission and calls dismissAction on each
 * GloveBoxAddPhotoEvent, and both subscriptions are registered in disposables.
 * addHistoryMaintenanceOperation uses the same data source to choose where to navigate.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleHistoryMaintenanceViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.events.GloveBoxAddPhotoEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleHistoryMaintenanceViewModel @Inject constructor(
    private val navigationService: INavigationService,
    internal val navigationPopupService: INavigationPopupService,
    private val maintenanceBookService: IMaintenanceBookService,
    private val maintenanceBookRepository: IMaintenanceBookRepository,
    private val messageService: MessageService,
) : BaseViewModel(), IVehicleHistoryMaintenanceViewModel {

    /**
     * Nothing in this class sets it to true; it is only set to false after each list is published.
     */
    override val progressBarVisibility = ObservableField(false)

    override val pastMaintenances = ObservableArrayList<IServicesBookItemViewModel>()

    /**
     * Holds the id of the last tapped or long-pressed item and stays empty until one is chosen.
     */
    internal var selectOperationId = ""

    /**
     * Assigned by the owner; the default is a no-op, so a call made before assignment does
     * nothing.
     */
    override var dismissAction: () -> Unit = { }

    override fun onInitialize() {
        super.onInitialize()
        getOperations()
        // Reload the list every time the repository emits a new state, until cleanup cancels it
        val operationChanges = CoroutineScope(Dispatchers.Main).launch {
            maintenanceBookRepository.getOperationsFlow().collect {
                getOperations()
            }
        }
        // Wrapping the job's cancel in a Disposable means that disposing disposables also stops
        // the flow collection.
        disposables.add(Disposable.fromAction { operationChanges.cancel() })
        disposables.add(messageService.subscribe<GloveBoxAddPhotoEvent> {
            dismissAction()
        })
    }

    override fun addHistoryMaintenanceOperation() {
        dismissAction.invoke()
        CoroutineScope(Dispatchers.IO).launch {
            val operations = maintenanceBookService.getOperations() ?: maintenanceBookRepository.getOperationsFromDatabase()
            val handler = Handler(Looper.getMainLooper())
            // Each navigation is posted to the main looper with a 200 ms delay, after the request
            // to close the open dialog.
            navigationPopupService.closeOpenedDialog()
            // Only completed maintenances so far: go straight to declaring a done maintenance
            if (operations.all { it.operationType == MaintenanceOperationType.MAINTENANCEDONE })
                handler.postDelayed({ navigationService.navigateToOperationDeclaration(MaintenanceOperationType.MAINTENANCEDONE) }, 200)
            else
                handler.postDelayed({ navigationService.navigateToChooseOperationDeclaration() }, 200)
        }
    }

    private fun getOperations() {
        CoroutineScope(Dispatchers.IO).launch {
            val operations = maintenanceBookService.getOperations() ?: maintenanceBookRepository.getOperationsFromDatabase()
            // Switches to the main dispatcher so the observable list and field change on the main
            // thread.
            CoroutineScope(Dispatchers.Main).launch {
                val historyMaintenances = ArrayList<ServicesBookItemViewModel>()
                operations.filter { it.operationType == MaintenanceOperationType.MAINTENANCEDONE }.forEach { operation ->
                    val viewModel = ServicesBookItemViewModel(
                        operation = operation,
                        actionLongClick = {
                            selectOperationId = it
                            navigationPopupService.openBottomSheetMaintenanceOperationDeletePopupIn(it, false)
                            true
                        },
                        actionClick = {
                            selectOperationId = it.id!!
                            navigationPopupService.openBottomSheetMaintenanceOperationPopupIn(it, false)
                        },
                    ).apply {
                        // If isListViewLayout is null, the flag is not set, but onInitialize still
                        // runs.
                        isListViewLayout?.value = true
                        onInitialize()
                    }
                    historyMaintenances.add(viewModel)
                }
                // Clearing before addAll replaces the whole list on each reload, so repeated flow
                // emissions never duplicate items.
                pastMaintenances.clear()
                pastMaintenances.addAll(
                    historyMaintenances.sortedByDescending { it.operation.date?.time }
                )
                progressBarVisibility.set(false)
            }
        }
    }
}
