/*
 * Sends analytics events and user identity to Firebase Analytics, Mixpanel and Amplitude, and
 * mirrors each event to the app repository when a contract with a membership id is loaded. Every
 * tagging entry point converts the optional Bundle to JSON once, then passes the Bundle to
 * Firebase and the JSON to the other two SDKs. User-level "super properties" are built from the
 * current contract, account settings and trip data. They are cached in userProps and pushed to all
 * three SDKs. A coroutine started at construction rebuilds them whenever the trips flow emits a
 * success.
 */
package com.dorreto.rooleconnect.common.services

import android.app.Application
import android.os.Bundle

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.dorreto.rooleconnect.common.base.interfaces.repository.IAppRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.toJsonObject

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class TagService(private val application: Application) : ITagService {
    /**
     * The three SDK clients are created when the service is constructed, and Amplitude's
     * foreground tracking is tied to the application instance.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)
    private var mixpanel: MixpanelAPI = MixpanelAPI.getInstance(application.applicationContext, "YOUR_MIXPANEL_TOKEN", true)
    private val amplitude: AmplitudeClient = Amplitude.getInstance()
        .initialize(application.applicationContext, "YOUR_AMPLITUDE_API_KEY")
        .enableForegroundTracking(application)

    /**
     * Holds the last set of super properties sent. It is replaced by a new object on each rebuild
     * rather than changed in place.
     */
    private var userProps = JSONObject()

    /**
     * These getters resolve from IoC on every access, so no repository or service instance is kept
     * by this class.
     */
    private val contractsRepository get() = IoC<IContractsRepository>()
    private val settingsRepository get() = IoC<ISettingsRepository>()
    private val appRepository get() = IoC<IAppRepository>()
    private val tripRepository get() = IoC<ITripRepository>()

    private val pairingBeaconService get() = IoC<IPairingBeaconService>()

    /**
     * Stays true until registerUserProperties has built properties at least once.
     */
    override val superPropertiesEmpty get() = userProps.length() == 0

    init {
        // Si la liste des trajets exploitable a été mise à jour, on regarde si on doit rafraichir les super properties
        CoroutineScope(Dispatchers.Main).launch {
            // The collector never completes on its own, so this coroutine on Main lives as long as
            // the flow keeps it suspended. Each success state calls registerUserProperties with no
            // argument.
            tripRepository.myTripsFlow.collect {
                if (it is FlowUiState.Success<*>)
                    registerUserProperties()
            }
        }
    }

    override fun initUser(uniqueUserId: String?) {
        // A null id leaves all three SDKs untouched.
        if (uniqueUserId == null) return

        mixpanel.identify(
            uniqueUserId,
            true
        )
        // The dollar sign is escaped so Kotlin does not treat it as a string template and sends
        // the literal key to Mixpanel people.
        mixpanel.people.set("\$name", uniqueUserId)
        mFirebaseAnalytics.setUserId(uniqueUserId)

        amplitude.setUserId(uniqueUserId)
        val identify = Identify().set("userId", uniqueUserId)
        amplitude.identify(identify)

        DorretoLogger.log(
            TAG,
            "Init user -> $uniqueUserId (distinct id Mixpanel : ${mixpanel.distinctId})",
            DorretoLogType.TAG
        )
    }

    override fun resetUser() {
        // Only Mixpanel's identity is reset here. The Firebase and Amplitude user ids set in
        // initUser are not touched.
        mixpanel.reset()
    }

    /**
     * Behaves like logTagEvent except that the local log line holds only the tag, not the params.
     */
    override fun tagStringEvent(tag: String, params: Bundle?) {
        val props = params?.toJsonObject()
        mFirebaseAnalytics.logEvent(tag, params)
        amplitude.logEvent(tag, props)
        mixpanel.track(tag, props)
        logEvent(tag)
        DorretoLogger.log(TAG, tag, DorretoLogType.TAG)
    }

    override suspend fun registerUserProperties(needUpdate: Boolean) {
        // On provoque une mise à jour des super properties seulement si un nouvel utisateur s'est connecté depuis l'ouverture de l'appli, ou via le paramètre needUpdate
        val contract = contractsRepository.getCurrentContract() ?: return

        // optString returns "" when no properties exist yet. A contract id of "M1" against an
        // empty cache therefore differs and triggers a rebuild. When the cached id matches, the
        // rebuild is skipped unless needUpdate is true.
        if (contract.membershipId != userProps.optString("membership_id", "") || needUpdate) {
            userProps = createUserProps(contract)

            // add each super properties used by firebase analytics
            val keys = userProps.keys()
            // Firebase user properties take string values, so optString turns each JSON value into
            // text first.
            while (keys.hasNext()) {
                val key = keys.next()
                val value = userProps.optString(key)
                mFirebaseAnalytics.setUserProperty(
                    key,
                    value
                )
            }

            // sauvegarder les super properties dans mixpanel et amplitude
            mixpanel.registerSuperProperties(userProps)
            // Mixpanel and Amplitude get the whole JSON object at once, while Firebase needed the
            // per-key loop above.
            amplitude.setUserProperties(userProps)

            DorretoLogger.log(TAG, "Super properties -> $userProps", DorretoLogType.TAG)
        }
    }

    override fun tagAction(stringKey: Int, params: Bundle?) {
        // Actions and views, by resource id or by string, all go through the same logTagEvent
        // path.
        logTagEvent(stringKey, params)
    }

    override fun tagAction(action: String, params: Bundle?) {
        logTagEvent(action, params)
    }

    override fun tagView(stringKey: Int, params: Bundle?) {
        logTagEvent(stringKey, params)
    }

    override fun flushMixpanel() {
        mixpanel.flush()
    }

    private fun logTagEvent(stringKey: Int, params: Bundle?) {
        // The string resource id is resolved to its text through the application context before
        // being used as the event name.
        logTagEvent(application.applicationContext.getString(stringKey), params)
    }

    private fun logTagEvent(tag: String, params: Bundle?) {
        val props = params?.toJsonObject()
        mFirebaseAnalytics.logEvent(tag, params)
        amplitude.logEvent(tag, props)
        mixpanel.track(tag, props)
        logEvent(tag)
        DorretoLogger.log(
            TAG,
            tag + if (props != null) " params -> $props" else "",
            DorretoLogType.TAG
        )
    }

    private suspend fun createUserProps(contract: Contract): JSONObject {
        // Dates are rendered as year-month-day with Locale.FRANCE, and a null date becomes an
        // empty string.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)

        val subscriptionDate = contract.subscriptionDate?.let { dateFormat.format(it) } ?: ""
        val firstRegistrationDate = contract.vehicle?.firstRegistrationDate?.let { dateFormat.format(it) } ?: ""

        val accountSettings = settingsRepository.getAccountSettings()
        // Missing account settings count as not eligible and end up as "no".
        val isBeaconeEligible = accountSettings?.isBeaconEnabled ?: false
        val isBeaconSent = contract.beaconStatus == BeaconStatus.ENVOYEE

        val props = JSONObject()
            .put("membership_id", contract.membershipId)
            .put("subscription_date", subscriptionDate)
            .put("eligible_beacon", isBeaconeEligible.toYesOrNo())
            .put("beacon_sent", isBeaconSent.toYesOrNo())
            .put("vehicle_type", contract.vehicle?.vehicleType ?: "")
            .put("VN_VO", contract.vehicle?.purchaseType ?: "")
            .put("first_registration_date", firstRegistrationDate)
            .put("is_free", (contract.member?.memberState == "Free").toYesOrNo())
            .put("has_trips", tripRepository.hasTripsForVehicle().toYesOrNo())
            .put("beacon_pairing", (settingsRepository.getAccountSettings()?.isPairingActivated == true).toYesOrNo())
            .put("ecodriving", (settingsRepository.getAccountSettings()?.isEcoDrivingActivated == true).toYesOrNo())
            .put("community_protection", (settingsRepository.getAccountSettings()?.isCommunityGeoLocActivated == true).toYesOrNo())

        return props
    }

    private fun logEvent(tag: String) {
        // The event is sent to the app repository only when a current contract exists and its
        // membershipId is non-null and non-empty. It runs fire-and-forget on an IO scope, so
        // tagging callers never wait for it.
        if (contractsRepository.getCurrentContract() != null) {
            if (!contractsRepository.getCurrentContract()?.membershipId.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    appRepository.logEvent(tag)
                }
            }
        }
    }
}

private const val TAG = "TagService"

/**
 * Maps true to "yes" and false to "no", the form used by every boolean super property.
 */
private fun Boolean.toYesOrNo() = if (this) "yes" else "no"
