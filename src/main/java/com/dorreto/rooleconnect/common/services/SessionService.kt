package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * The member's session as screens see it. It keeps no state of its own but the dealerships found
 * last: the contract in use is the contracts repository's, the settings are the settings
 * repository's, and the screen to open by itself (autoStart) is the notification service's.
 */
class SessionService : ISessionService {
    private val contractsRepository: IContractsRepository by IoC
    private val settingsRepository: ISettingsRepository by IoC
    private val notificationService: INotificationService by IoC

    /**
     * Every caller gets this same list to fill and read; this class never changes it.
     */
    private val distributors = ArrayList<Dealer>()

    override fun getAutoStart(): AutoStartType? = notificationService.autoStart

    override fun setAutoStart(autoStart: AutoStartType?) {
        // A null value is stored as NONE.
        notificationService.autoStart = autoStart ?: AutoStartType.NONE
    }

    override fun getCurrentContract(): Contract? = contractsRepository.getCurrentContract()

    /**
     * The type allows null, but the settings repository's getter returns non-null settings.
     */
    override fun getAppSettings(): AppSettings? = settingsRepository.getAppSettings()

    override fun getAccountSettings(): AccountSettings? = settingsRepository.getAccountSettings()

    override fun getDistributors(): ArrayList<Dealer> = distributors

    /**
     * A blank number means no repair assistance, which also turns off the SOS button.
     */
    override fun repairAssistanceNumber(): String = settingsRepository.getAppSettings().getTowingNumber()

    override fun isDrivingAnalysisEnabled(): Boolean = settingsRepository.isDrivingAnalysisEnabled()

    override fun isMyVehiculeEnabled(): Boolean = settingsRepository.isMyVehiculeEnabled()

    /** The glove box is part of the vehicle's pages. */
    override fun isGloveBoxEnabled(): Boolean = settingsRepository.isMyVehiculeEnabled()

    override fun isDealsMLEnabled(): Boolean = settingsRepository.isDealsMLEnabled()

    /** The contract's dealership takes part in the auto deals. */
    override fun isDealsAutoEnabled(): Boolean = getCurrentContract()?.dealership?.isGoodDealAuto == true

    /** The SOS button calls the repair assistance. */
    override fun isContactUsEnable(): Boolean = repairAssistanceNumber().isNotBlank()

    override fun isPageContactEnabled(): Boolean = settingsRepository.isPageContactEnabled()

    /**
     * Chat follows the same flag as the contact page.
     */
    override fun isPageContactChatEnabled(): Boolean = settingsRepository.isPageContactEnabled()

    /**
     * Missing account settings count as off, as in isCarooleEnabled.
     */
    override fun isRetrospectiveEnabled(): Boolean = getAccountSettings()?.isRetrospectiveEnabled == true

    /** The vehicle diagnosis (battery state of health) the contract's account settings allow. */
    override fun isCarooleEnabled(): Boolean = getAccountSettings()?.isSohEnabled == true
}
