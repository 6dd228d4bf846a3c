package com.dorreto.rooleconnect.common.base.interfaces.repository

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissions
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissionsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAppLaunch
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.MandatoryUpdate
import com.dorreto.rooleconnect.common.services.ResultWrapper

/**
 * The app's own backend calls: launch configuration, mandatory update, event and permission logs, and
 * clearing the local base.
 */
interface IAppRepository {
    suspend fun clearBase()
    /**
     * Backend calls answer a ResultWrapper, and callers branch on its case. logEvent and clearBase
     * answer nothing, so their callers cannot see a failure.
     */
    suspend fun initAppLaunch(): ResultWrapper<DorretoResponse<InitAppLaunch>>
    suspend fun mandatoryUpdate(): ResultWrapper<MandatoryUpdate>
    suspend fun logEvent(tag: String)
    /**
     * The device id is sent along with the permissions.
     */
    suspend fun logPermissionsToBff(permissions: LogPermissions, deviceId: String): ResultWrapper<DorretoResponse<LogPermissionsResponse>>
}
