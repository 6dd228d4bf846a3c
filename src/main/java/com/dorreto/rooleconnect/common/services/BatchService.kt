/*
 * Bridges the app to the Batch SDK: it starts the SDK, links the Batch profile to a user, tracks
 * events, shows landing messages from push intents and routes message button actions to the
 * notification service. setApiKey must run first, because it starts the SDK and registers this
 * object as the messaging lifecycle listener that receives the onBatchMessage callbacks.
 * initActivity stores the activity and intent that readBatchMessageFom reads later, so it must be
 * called before it. Collaborating services are fetched from the IoC container on every property
 * access rather than kept in fields.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.batch.android.Batch
import com.batch.android.BatchEventAttributes
import com.batch.android.BatchMessage
import com.batch.android.BatchMessageAction
import com.batch.android.BatchMessagingException
import com.batch.android.BatchPushPayload
import com.batch.android.json.JSONObject
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

class BatchService : IBatchService {

    companion object {
        /**
         * Action name that marks a deeplink button; onBatchMessageActionTriggered sends these down
         * a separate path from all other actions.
         */
        const val batchDeeplinkKey = "batch.deeplink"
    }

    /**
     * Set by initActivity; while it is null, readBatchMessageFom parses the payload but shows no
     * landing message.
     */
    override var myActivity: AppCompatActivity? = null
    override var myIntent: Intent? = null

    /**
     * Each of these getters calls resolve on every read, so a missing registration surfaces as an
     * IllegalStateException at the point of use.
     */
    private val navigationService: INavigationService
        get() = resolve()

    private val notificationService: INotificationService
        get() = resolve()

    private val contractsRepository: IContractsRepository
        get() = resolve()

    private val tagService: ITagService
        get() = resolve()

    // Looks up the registered instance of T in the IoC container
    private inline fun <reified T : Any> resolve(): T {
        val service = Service("", T::class)
        val instance = IoC.getInstance(service)
            ?: throw IllegalStateException(
                "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
            )
        return instance.value as T
    }

    override fun initActivity(myActivity: AppCompatActivity, myIntent: Intent) {
        this.myActivity = myActivity
        this.myIntent = myIntent
        initBatchConf()
    }

    private fun initBatchConf() {
        // With automatic mode off, the SDK does not display landing messages itself, which is why
        // readBatchMessageFom shows them by hand.
        Batch.Messaging.setAutomaticMode(false)

        // Be sure to turn off DND
        if (Batch.Messaging.isDoNotDisturbEnabled()) {
            Batch.Messaging.setDoNotDisturbEnabled(false)
        }
    }

    override fun readBatchMessageFom() {
        // An intent without extras carries no push payload, so nothing happens.
        val intentBundle = myIntent?.extras
        if (intentBundle != null) {
            try {
                // Try to get a Batch push payload from the intent's bundle
                // Note that, if this method returns a valid payload, it is your responsibility to display the landing message
                // if it has one, else you'll get troubles reporting data to Batch
                val payload = BatchPushPayload.payloadFromBundle(intentBundle)

                if (payload!!.hasLandingMessage()) {
                    notificationService.autoStart = AutoStartType.AUTO_LOAD

                    // An eventName extra in the push bundle is tagged as an event; a missing or
                    // empty value skips tagging.
                    val personnalizationData = payload.pushBundle?.getString("eventName") ?: ""
                    if(personnalizationData.isNotEmpty()){
                        tagService.tagStringEvent(personnalizationData)
                    }

                    if(myActivity != null) {
                        try {
                            // The catch around launch only covers starting the coroutine; a
                            // BatchMessagingException thrown while loading inside it is caught
                            // within the coroutine.
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                val landingMsg = payload.landingMessage
                                // Chooses the display by format: FULLSCREEN loads a fragment shown
                                // under the tag batch-landing, BANNER loads a banner attached to
                                // the activity, and any other format goes through
                                // Batch.Messaging.show with the activity's base context.
                                when (landingMsg!!.format) {
                                    BatchMessage.Format.FULLSCREEN -> {
                                        val frag = Batch.Messaging.loadFragment(myActivity!!, landingMsg)
                                        frag!!.show(myActivity?.supportFragmentManager!!, "batch-landing")
                                    }
                                    BatchMessage.Format.BANNER -> {
                                        val banner = Batch.Messaging.loadBanner(myActivity!!, landingMsg)
                                        banner.show(myActivity!!)
                                    }
                                    else -> {
                                        Batch.Messaging.show(myActivity?.baseContext!!, landingMsg)
                                    }
                                }
                                } catch (e: BatchMessagingException) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: BatchMessagingException) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: BatchPushPayload.ParsingException) {
                e.printStackTrace()
            }
        }
    }

    override fun setApiKey(config: String) {
        Batch.start(config)
        Batch.Messaging.setLifecycleListener(this)
    }

    /**
     * A given user id is used directly; with null, the id comes from the stored user, read on the
     * IO dispatcher, and when no user is stored the profile is left as it was.
     */
    override fun register(userId: String?){
        userId?.let {
            Batch.Profile.identify(it)
        } ?: kotlin.run{
            CoroutineScope(Dispatchers.IO).launch {
                contractsRepository.getUserFromDatabase()?.let {  dorreto ->
                    Batch.Profile.identify(dorreto.uniqueUserId)
                }
            }
        }
    }

    override fun unregister() {
        // Identifying with null undoes the id set by register.
        Batch.Profile.identify(null)
    }

    /**
     * Tracks an event of the member's journey on the Batch profile, with its attributes.
     */
    override fun trackEvent(name: String, attributes: HashMap<String, String>) {
        // Each map entry becomes a string attribute on the event; an empty map tracks the event
        // with no attributes.
        Batch.Profile.trackEvent(name, BatchEventAttributes().apply { attributes.forEach { (key, value) -> put(key, value) } })
    }

    override fun onBatchMessageShown(messageIdentifier: String?) {
        // Only logs; showing a message needs no other handling here.
        Log.d("onBatchMessageShown","need to stop")
    }

    /**
     * Dismiss actions are ignored. A deeplink action sends the value of its l argument as
     * actionType, or an empty string when args or that key are null; any other action passes all
     * of its arguments as a bundle and is dropped when it has none. Both paths pass true as the
     * second manageBffPayload argument only when the navigation service reports that the app is
     * not on the splash or welcome screen.
     */
    override fun onBatchMessageActionTriggered(messageIdentifier: String?, index: Int,
                                               action: BatchMessageAction) {
        // Filter on action type
        if (!action.isDismissAction) {
            if (action.action == batchDeeplinkKey) {
                try {
                    val objectdata = action.args?.get("l") ?: ""

                    val bundle = Bundle()
                    bundle.putString("actionType", objectdata.toString())
                    notificationService.manageBffPayload(bundle,!navigationService.isSplashOrWelcome())

                } catch (e : Exception){

                }

            } else {
                if(action.args != null)
                    notificationService.manageBffPayload(jsonToBundle(action.args!!), !navigationService.isSplashOrWelcome())
            }
        }
    }

    override fun onBatchMessageClosed(messageIdentifier: String?) {
        // Message closed
    }

    /**
     * Copies each top-level key of the JSON into the bundle as a string read with getString; an
     * empty object yields an empty bundle.
     */
    @Throws(JSONException::class)
    fun jsonToBundle(jsonObject: JSONObject): Bundle {
        val bundle = Bundle()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.getString(key)
            bundle.putString(key, value)
        }
        return bundle
    }

}
