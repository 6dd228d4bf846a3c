package com.dorreto.rooleconnect.common.data.models.bff.body

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissions

/**
 * Both fields start null and stay null until the caller sets them.
 */
class LogPermissionsBody {
    var permissions: LogPermissions? = null
    var deviceId: String? = null
}
