/*
 * Posts local notifications for finished trips and weekly driving reviews, and turns the intent
 * that opened the app into navigation or stored auto-start state. An incoming intent goes through
 * notificationTreatment and then notifBffTreatment. Batch content goes to the batch service, a
 * recognized actionType is handled by manageBffPayload, and anything else falls back to the trip
 * path in notifDQTreatment. The fields autoStart, membershipId, targetId and redirect are the
 * shared state these handlers write. In manageBffPayload no branch navigates when isMain is false.
 * initContext must run first so that the context and channel exist for notifyMelneBex.
 */
package com.dorreto.rooleconnect.common.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.common.base.interfaces.repository.IChallengeRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.NotificationType
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAccount
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.caroole.fragments.CarooleViewModel
import com.dorreto.rooleconnect.views.caroole.components.CaroolePopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationService : INotificationService {

    /**
     * Null until initContext stores it; notifyMelneBex and createNotificationChannel read it.
     */
    override var myContext : Context? = null
    /**
     * These four fields hold the outcome of the last handled intent; notificationTreatment resets
     * autoStart and membershipId, while targetId and redirect change only in branches that set
     * them.
     */
    override var autoStart : AutoStartType = AutoStartType.NONE
    override var membershipId : String? = null
    override var targetId : String? = null
    override var redirect : Boolean = false

    /**
     * Each dependency is a getter, so every read calls IoC.resolve() again instead of keeping a
     * reference.
     */
    internal val contractsRepository : IContractsRepository get() = IoC.resolve()
    private val challengeRepository : IChallengeRepository get() = IoC.resolve()
    internal val navigationService: INavigationService get() = IoC.resolve()
    private val navigationPopupService: INavigationPopupService get() = IoC.resolve()
    private val tripRepository: ITripRepository get() = IoC.resolve()
    private val batchService: IBatchService get() = IoC.resolve()
    private val tagService: ITagService get() = IoC.resolve()
    private val authenticationService: IAuthenticationAuth0Service get() = IoC.resolve()
    
    /**
     * The context must be stored before createNotificationChannel runs, because that method reads
     * it to build the channel.
     */
    override fun initContext(myContext: Context) {
        this.myContext = myContext
        createNotificationChannel()
    }

    override fun notifyMelneBex(type: NotificationType, itinId: String?, vehiculeId: String?) {
        // Without a context set by initContext, the whole call does nothing.
        myContext?.let { context ->
            val intent = Intent(context, DorretoActivity::class.java)
            // Extras are added only when present; notifDQTreatment later reads itinId and
            // vehicleId from the reopened intent to choose its branch.
            itinId?.let {
                intent.putExtra("itinId",it)
            }
            vehiculeId?.let {
                intent.putExtra("vehicleId",it)
            }
            intent.putExtra("eventName",context.getString(R.string.tag_view_ecodriving_notif_trip))
            // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent has
            // its extras replaced by these; FLAG_IMMUTABLE stops the receiver from changing them.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // This when is used as an expression without else, so it compiles only while
            // MELNEBEX_FINISH covers every NotificationType; a new type needs a branch here and in
            // content below.
            val title = when (type) {
                NotificationType.MELNEBEX_FINISH -> myContext?.getString(R.string.notif_melnebex_finish_title)
            }
            val content = when (type) {
                NotificationType.MELNEBEX_FINISH -> myContext?.getString(R.string.notif_melnebex_finish_content)
            }
            // The channel id comes from the same resource and fallback as
            // createNotificationChannel, so the notification is posted to that channel.
            val builder = NotificationCompat.Builder(
                context,
                myContext?.getString(R.string.my_notification_channel) ?: "768767575"
            )
                .setSmallIcon(R.drawable.notifs_dorreto_ic)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle())
                .setAutoCancel(true)
            with(NotificationManagerCompat.from(context)) {
                // POST_NOTIFICATIONS is a runtime permission; when it is denied, this return
                // leaves notifyMelneBex entirely and nothing is posted.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Posting with the fixed NotificationID.ID replaces an earlier trip notification
                // still on screen instead of adding a second one.
                notify(NotificationID.ID, builder.build())
            }
        }
    }

    /**
     * This method takes its own context, so unlike notifyMelneBex it does not depend on
     * initContext having been called.
     */
    override fun notifyDrivingWeeklyReview(context: Context) {
        val intent = Intent(context, DorretoActivity::class.java)
        intent.putExtra("actionType", "DrivingWeeklyReview")
        intent.putExtra("eventName", context.getString(R.string.tag_push_driving_weekly))
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val title = context.getString(R.string.driving_notitifcation_weekly_review_title)
        val content = context.getString(R.string.driving_notitifcation_weekly_review_content)

        val builder = NotificationCompat.Builder(
            context,
            context.getString(R.string.my_notification_channel) ?: "768767575"
        )
            .setSmallIcon(R.drawable.notifs_dorreto_ic)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
        // The notification is built first but is posted only when the stored setting
        // allowWeeklyReviewNotification is exactly true.
        val sharedPrefs = SharedPrefsService(context)
        if (sharedPrefs.getUserSettings().allowWeeklyReviewNotification == true) {
            with(NotificationManagerCompat.from(context)) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // A separate weeklyReviewID keeps this notification from replacing the trip
                // notification.
                notify(NotificationID.weeklyReviewID, builder.build())
            }
        }
    }

    /**
     * autoStart and membershipId are reset on every call, even for a null intent, so state from an
     * earlier notification does not carry into this launch.
     */
    override fun notificationTreatment(intent: Intent?, isMain: Boolean) {
        autoStart = AutoStartType.NONE
        membershipId = ""
        if (intent == null) {
            return
        }
        notifBffTreatment(intent, isMain)
    }

    /**
     * A null or empty URL does nothing; mustRedirect true hands an ACTION_VIEW intent to
     * navigation, and false opens the URL in a bottom sheet web view.
     */
    override fun manageOpenUrl(url: String?, mustRedirect: Boolean) {
        if(!url.isNullOrEmpty()){
            if(mustRedirect){
                navigationService.navigateToIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }else {
                navigationPopupService.openBottomSheetWebViewPopupIn(url)
            }
        }
    }

    /**
     * Returns true when actionType matches one of the listed AutoStartType values, and false
     * otherwise, including for a null payload; notifBffTreatment treats false as a cue to fall
     * back to trip handling.
     */
    override fun manageBffPayload(pushPayload: Bundle?, isMain: Boolean): Boolean {
        // membershipId is stored whatever the actionType is; the contract is loaded on the main
        // dispatcher only when isMain is true.
        pushPayload?.getString("membershipId")?.let {
            membershipId = it
            if(isMain) {
                CoroutineScope(Dispatchers.Main).launch {
                    contractsRepository.loadContractWith(it)
                }
            }
        }
        // A missing eventName becomes an empty string and is not tagged.
        val eventName = pushPayload?.getString("eventName") ?: ""
        if (eventName.isNotEmpty()) {
            tagService.tagStringEvent(eventName)
        }
        // Branches are tested in order, each reading actionType again, and the first match wins.
        if (pushPayload?.getString("actionType") == AutoStartType.OPERATION_REMINDER.value) {
            autoStart = AutoStartType.OPERATION_REMINDER
            targetId = pushPayload?.getString("targetId").toString()
        } else if (pushPayload?.getString("actionType") == AutoStartType.OPERATION_APPOINTMENT.value) {
            autoStart = AutoStartType.OPERATION_APPOINTMENT
            targetId = pushPayload?.getString("targetId").toString()
        } else if (pushPayload?.getString("actionType") == AutoStartType.BEACON_REMINDER.value) {
            autoStart = AutoStartType.BEACON_REMINDER
        } else if (pushPayload?.getString("actionType") == AutoStartType.DEAL_AUTO_REVIEW.value) {
            autoStart = AutoStartType.DEAL_AUTO_REVIEW
            targetId = pushPayload?.getString("targetId").toString()
        } else if (pushPayload?.getString("actionType") == AutoStartType.CAROOL_DIAG.value) {
            autoStart = AutoStartType.CAROOL_DIAG
            // In the main case the popup is shown at once, so autoStart goes back to NONE; if
            // getComposeSpace returns null, nothing is shown.
            if(isMain){
                autoStart = AutoStartType.NONE
                navigationService.mainBack()
                navigationPopupService.getComposeSpace()?.setContent({
                    tagService.tagView(R.string.tag_view_carool_open)
                    val context = LocalContext.current
                    val model = CarooleViewModel(context)
                    model.onInitialize()
                    CaroolePopup(model)
                })
            }
        } else if (pushPayload?.getString("actionType") == AutoStartType.GOOD_DEALS.value) {
            autoStart = AutoStartType.GOOD_DEALS
            targetId = pushPayload?.getString("targetId").toString()
            if(isMain) {
                // Example: with actionType GOOD_DEALS, targetId "42" and isMain true, a non-empty
                // appToken leads back to main and then opens deal "42" as MobilityAndLeisure; an
                // empty token only sets autoStart and targetId. GOOD_DEALS_AUTO below skips the
                // token check.
                if(authenticationService.appToken.isNotEmpty()) {
                    navigationService.mainBack()
                    navigationService.navigateFromMainTabToDealFragment(
                        targetId ?: "",
                        DealType.MobilityAndLeisure
                    )
                }
            }
        } else if (pushPayload?.getString("actionType") == AutoStartType.GOOD_DEALS_AUTO.value) {
            autoStart = AutoStartType.GOOD_DEALS_AUTO
            targetId = pushPayload?.getString("targetId").toString()
            if(isMain) {
                navigationService.mainBack()
                navigationService.navigateFromMainTabToDealFragment(
                    targetId ?: "",
                    DealType.Auto
                )
            }
        } else if(pushPayload?.getString("actionType") == AutoStartType.DEALERSHIP_APPOINTMENT.value) {
            autoStart = AutoStartType.DEALERSHIP_APPOINTMENT
            targetId = pushPayload?.getString("targetId").toString()
        } else if(pushPayload?.getString("actionType") == AutoStartType.RX_SERVICES.value) {
            autoStart = AutoStartType.RX_SERVICES
            if(isMain){
                navigationService.mainBack()
                navigationService.navigateFromMainTabToServicesRX()
            }
        } else if(pushPayload?.getString("actionType") == AutoStartType.DRIVING_WEEKLY_REVIEW.value) {
            autoStart = AutoStartType.DRIVING_WEEKLY_REVIEW
            if(isMain) {
                // DRIVING_WEEKLY_REVIEW and DRIVING_PAGE both select index 1 on mainSelector on
                // the main dispatcher; a null selector skips the selection.
                CoroutineScope(Dispatchers.Main).launch {
                    navigationService.mainSelector?.onSelected(1)
                }
            }
        } else if(pushPayload?.getString("actionType") == AutoStartType.DRIVING_PAGE.value) {
            autoStart = AutoStartType.DRIVING_PAGE
            if(isMain) {
                CoroutineScope(Dispatchers.Main).launch {
                    navigationService.mainSelector?.onSelected(1)
                }
            }
        } else if(pushPayload?.getString("actionType") == AutoStartType.OPEN_URL.value) {
            autoStart = AutoStartType.OPEN_URL
            targetId = pushPayload?.getString("url").toString()
            // A missing "redirect" defaults to "false"; toBoolean is true only for "true" in any
            // letter case, so "TRUE" redirects and "yes" does not.
            redirect = pushPayload?.getString("redirect","false").toBoolean()
            if(isMain) {
                manageOpenUrl(targetId, redirect)
            }
        } else if (pushPayload?.getString("actionType") == AutoStartType.CHALLENGE_PAGE.value) {
            autoStart = AutoStartType.CHALLENGE_PAGE
            if (isMain) {
                navigationService.mainBack()
                // userCanUseChallenge runs on the IO dispatcher; depending on its result, one of
                // two blocks built with this service is then launched on Main.
                CoroutineScope(Dispatchers.IO).launch {

                    if (challengeRepository.userCanUseChallenge()) {
                        CoroutineScope(Dispatchers.Main).launch(
                            block = NotificationServiceManageBffPayloadClosure8x1x1(this@NotificationService)
                        )
                    }else{
                        CoroutineScope(Dispatchers.Main).launch(
                            block = NotificationServiceManageBffPayloadClosure8x1x2(this@NotificationService)
                        )
                    }
                }
            }
        } else return false
        return true
    }

    /**
     * Handles the trip path, reading the itinId and vehicleId extras that notifyMelneBex puts on
     * its intent.
     */
    private fun notifDQTreatment(intent : Intent, isMain: Boolean) {
        tripRepository.getUserTrips()
        val targetidTrip = intent.getStringExtra("itinId")
        // "NoId" marks a notification without a trip id
        targetId = targetidTrip ?: "NoId"
        val vehicleId = intent.getStringExtra("vehicleId")
        if(targetId == "NoId") {
            return
        } else if(!vehicleId.isNullOrEmpty()){
            // With a vehicle id, contracts are fetched on IO. A result that is not Success gives
            // null contracts, and nothing more happens. Each contract whose vehicle id matches
            // sets membershipId, so with several matches the last one wins, and each match
            // launches its own main-thread block when isMain is true.
            autoStart = AutoStartType.MELNEBEX_TRIP
            CoroutineScope(Dispatchers.IO).launch {
                val response = contractsRepository.getContracts()
                val contracts = (response as? ResultWrapper.Success<DorretoResponse<InitAccount>>)?.value?.data?.contracts
                contracts?.forEach { contracto ->
                    if(contracto.vehicle?.id == vehicleId){
                        membershipId =  contracto.membershipId
                        if(isMain) {
                            CoroutineScope(Dispatchers.Main).launch(
                                block = NotificationServiceNotifDQTreatmentClosure1x1x1(this@NotificationService, contracto)
                            )
                        }
                    }
                }
            }
        } else if(isMain) {
            // In the main case, navigation to the trip details is posted to the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                autoStart = AutoStartType.MELNEBEX_TRIP
                navigationService.navigateFromMainTabToTripDetails(targetId ?: "")
            }
        } else if(targetId != "NoId"){
            autoStart = AutoStartType.MELNEBEX_TRIP
            // Outside the main case, navigation runs on the caller's thread.
            navigationService.navigateFromMainTabToTripDetails(targetId ?: "")
        }
        // This line is reached only when an itinId exists, because the NoId return above skips the
        // tagging.
        intent.getStringExtra("eventName")?.let { tagService.tagStringEvent(it) }
    }

    /**
     * The payload is read from the "batchPushPayload" bundle extra. Type NotificationContent goes
     * to the batch service, and anything else goes to manageBffPayload. When that returns false,
     * autoStart is cleared and the intent is handled as a trip notification.
     */
    private fun notifBffTreatment(intent: Intent, isMain: Boolean) {
        val batchData = intent.getBundleExtra("batchPushPayload")
        val messageType = batchData?.getString("type") ?: ""
        if(messageType == "NotificationContent") {
            batchService.readBatchMessageFom()
        } else if(!manageBffPayload(batchData, isMain)){
            autoStart = AutoStartType.NONE
            notifDQTreatment(intent,isMain)
        }
    }

    /**
     * NotificationChannel requires API 26 or later; creating a channel whose id already exists
     * keeps the user's settings and only updates the name and description.
     */
    private fun createNotificationChannel() {
        val name = myContext?.getString(R.string.channel_name)
        val descriptionText = myContext?.getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            myContext?.getString(R.string.my_notification_channel) ?: "768767575",
            name,
            importance
        ).apply {
            description = descriptionText
        }
        val notificationManager: NotificationManager =
            myContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

}
