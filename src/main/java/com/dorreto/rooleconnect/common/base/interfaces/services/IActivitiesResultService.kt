package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

/**
 * The activity's one launcher for activities started for a result (camera, gallery, files,
 * settings): set actionResult to the action the next result is handed to, then launch through
 * allActivitiesRequest.
 */
interface IActivitiesResultService {
    var allActivitiesRequest: ActivityResultLauncher<Intent>
    /**
     * One action is shared by every request. It must be set just before each launch, since setting
     * it again replaces the handler of a request still pending.
     */
    var actionResult: (ActivityResult) -> Unit
}
