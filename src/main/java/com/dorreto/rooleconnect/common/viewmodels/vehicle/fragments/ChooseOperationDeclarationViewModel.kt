package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChooseOperationDeclarationViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServicesBookItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseOperationDeclarationViewModel @Inject constructor(
    private val maintenanceBookService: IMaintenanceBookService,
    private val maintenanceBookRepository: IMaintenanceBookRepository,
    private val navigationService: INavigationService
) : BaseViewModel(), IChooseOperationDeclarationViewModel {

    /**
     * Bound list of item view models, rebuilt as a whole on each initialization.
     */
    override val todoOperations = ObservableArrayList<IServicesBookItemViewModel>()

    override val declareNewOperationButton = ObservableField<IDorretoButtonViewModel>(
        DorretoButtonViewModel(
            ObservableField(R.string.service_book_choose_operation_create_new_button),
            ObservableField(R.color.color_neutral_0),
            ObservableField(R.drawable.dorreto_default_black_button)
        ) {
            // A new declaration has no source operation, so only the MAINTENANCEDONE type is
            // passed.
            navigationService.awaitBack {
                navigationService.navigateToOperationDeclaration(
                    MaintenanceOperationType.MAINTENANCEDONE
                )
            }
        })

    override fun close() {
        // Leaves the screen with plain back navigation, without awaitBack.
        navigationService.back()
    }

    override fun onInitialize() {
        super.onInitialize()
        CoroutineScope(Dispatchers.Main).launch {
            // Fall back to the database when the service holds no operations
            val operations = maintenanceBookService.getOperations()
                ?: maintenanceBookRepository.getOperationsFromDatabase()

            // Clearing first keeps a repeated onInitialize from appending duplicate items.
            todoOperations.clear()
            // Sorting happens before filtering. For example, A dated 5, a MAINTENANCEDONE dated 2
            // and B dated 3 sort to 2, 3, 5, then filter to B, A.
            todoOperations.addAll(operations
                .sortedBy { it.date }
                .filter { it.operationType != MaintenanceOperationType.MAINTENANCEDONE }
                .map { operation ->
                    val vm =
                        ServicesBookItemViewModel(operation, { true }, MutableLiveData(true)) {
                            navigationService.awaitBack {
                                // Both `!!` require the tapped operation to have a type and
                                // category ids, otherwise the tap throws.
                                navigationService.navigateToOperationDeclaration(
                                    MaintenanceOperationType.MAINTENANCEDONE,
                                    operation.operationType!!,
                                    operation.categoryIds!!.toTypedArray(),
                                    operation.id
                                )
                            }
                        }
                    vm.onInitialize()
                    return@map vm
                })
        }
    }
}
