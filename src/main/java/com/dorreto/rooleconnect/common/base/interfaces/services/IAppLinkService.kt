package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Intent
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType

/**
 * Links that open the app: selects the tab a link names, or keeps it (autoStart, targetId) for the
 * home screen to open once it is up.
 */
interface IAppLinkService {
    var targetId: String?
    var autoStart: AutoStartType
    /**
     * The intent is nullable, so a missing intent can be passed as is.
     */
    fun urlTreatment(intent: Intent?, isMain: Boolean)
}
