/*
 * Holds an activity-result launcher given at construction and a replaceable callback for results.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.dorreto.rooleconnect.common.base.interfaces.services.IActivitiesResultService

class ActivitiesResultService(
    override var allActivitiesRequest: ActivityResultLauncher<Intent>
) : IActivitiesResultService {
    /**
     * Starts as a no-op, so invoking it before a caller assigns one does nothing.
     */
    override var actionResult: (ActivityResult) -> Unit = {}
}
