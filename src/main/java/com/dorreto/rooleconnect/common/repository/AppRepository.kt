package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.repository.IAppRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissions
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissionsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAppLaunch
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.MandatoryUpdate
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * The app's own backend calls (launch configuration, mandatory update, event and permission logs)
 * and clearing the local base.
 */
class AppRepository : IAppRepository {
    /**
     * Both services come from IoC. This class keeps no state of its own, so each call passes
     * straight through.
     */
    private val webApiService: IWebApiService by IoC
    private val databaseService: IDatabaseService by IoC

    override suspend fun clearBase() {
        databaseService.clearBase()
    }

    override suspend fun initAppLaunch(): ResultWrapper<DorretoResponse<InitAppLaunch>> = webApiService.initAppLaunch()

    override suspend fun mandatoryUpdate(): ResultWrapper<MandatoryUpdate> = webApiService.mandatoryUpdate()

    /**
     * The call's result is dropped, so the caller never learns whether the log reached the
     * backend.
     */
    override suspend fun logEvent(tag: String) {
        webApiService.logEvent(tag)
    }

    /**
     * The permissions and device id go to the backend unchanged. The answer comes back in the BFF
     * envelope.
     */
    override suspend fun logPermissionsToBff(permissions: LogPermissions, deviceId: String): ResultWrapper<DorretoResponse<LogPermissionsResponse>> =
        webApiService.logPermissionsStatus(permissions, deviceId)
}
