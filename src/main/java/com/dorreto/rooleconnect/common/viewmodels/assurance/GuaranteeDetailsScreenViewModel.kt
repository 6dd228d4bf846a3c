package com.dorreto.rooleconnect.common.viewmodels.assurance

import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieActionType
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * A guarantee's detail screen, drawn in the activity's compose space: back clears it; declaring
 * opens the disaster sheet; calling rings the number the guarantee's action names.
 */
class GuaranteeDetailsScreenViewModel : BaseAppViewModel() {

    private val settingsRepository: ISettingsRepository
        get() = IoC.getInstance<ISettingsRepository>()

    override fun back() {
        // Only the compose space is cleared; the navigation history is untouched.
        navigationPopupService.cleanComposeSpace()
    }

    fun declarationOfDisaster() {
        // Cleared first so the detail screen is not left drawn over the disaster sheet.
        back()
        navigationService.navigateFromMainTabToDisaster()
    }

    /** APPELER_MUTUAIDE calls the towing assistance; any other action the customer relationship. */
    fun callDorreto(action: String? = null) {
        // With no action, as by default, the customer relationship is called.
        val settings = settingsRepository.getAppSettings()
        navigationService.callPhone(
            if (action == GarantieActionType.APPELER_MUTUAIDE.value) settings.getTowingNumber() else settings.getCustomerRelationshipNumber()
        )
    }
}
