package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorreto.rooleconnect.common.base.interfaces.services.NotificationType
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType

/**
 * Notifications: the ones the app posts (trips, weekly review), and the screen a tapped notification
 * opens, now or once the home screen is up (autoStart, targetId).
 */
interface INotificationService {
    /**
     * Nullable, so readers must check it before use; initContext only takes a non-null Context.
     */
    var myContext : Context?
    var autoStart : AutoStartType
    var membershipId : String?
    var targetId : String?
    var redirect : Boolean
    fun initContext(myContext: Context)
    /**
     * Both ids are nullable: callers may pass null when no trip or vehicle id is known.
     */
    fun notifyMelneBex(type: NotificationType, itinId: String?, vehiculeId: String?)
    fun notifyDrivingWeeklyReview(context: Context)
    /**
     * The intent is nullable, so a caller can hand over whatever intent it was started with.
     */
    fun notificationTreatment(intent: Intent?, isMain: Boolean)
    fun manageOpenUrl(url: String?, mustRedirect: Boolean)
    fun manageBffPayload(pushPayload: Bundle?, isMain: Boolean): Boolean
}
