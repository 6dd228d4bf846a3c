/*
 * Handles deep-link intents by reading the third segment of the URI path and sending "home",
 * "vehicle" or "gooddeal" to a matching handler. Each handler first records a pending autoStart
 * value, and the good-deal handler also records targetId. The handler then switches the main tab
 * or navigates only when called for main and the Auth0 app token is non-empty. Home and good-deal
 * navigation reset autoStart to NONE, but vehicle does not. Collaborators are looked up in the IoC
 * container on every property access.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.app.ContactDialogType
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppLinkService : IAppLinkService {
    private val navigationService: INavigationService
        get() = resolve()
    private val settingsRepository: ISettingsRepository
        get() = resolve()
    private val navigationPopupService: INavigationPopupService
        get() = resolve()
    private val authenticationAuth0Service: IAuthenticationAuth0Service
        get() = resolve()

    override var targetId: String? = null
    /**
     * Set by the handlers below and left in place when they cannot navigate at once, so the
     * pending target stays readable through the interface.
     */
    override var autoStart: AutoStartType = AutoStartType.NONE

    // Looks up the unnamed registration of T in the IoC container on every access
    private inline fun <reified T : Any> resolve(): T {
        val service = Service("", T::class)
        val instance = IoC.getInstance(service)
            ?: throw IllegalStateException(
                "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
            )
        // Because T is reified, this cast is checked at runtime and throws ClassCastException if
        // the registered value has another type.
        return instance.value as T
    }

    override fun urlTreatment(intent: Intent?, isMain: Boolean) {
        // Resetting first means a null intent, a non-VIEW intent or an unknown action leaves no
        // auto-start from an earlier link.
        autoStart = AutoStartType.NONE
        intent?.data?.let { uri ->
            if (intent.action == Intent.ACTION_VIEW) {
                handleUri(uri, isMain)
            }
        }
    }

    private fun handleUri(uri: Uri, isMain: Boolean) {
        val path = uri.path ?: return
        val query = uri.query
        // The leading slash yields an empty first element: "/fr/gooddeal" gives ["", "fr",
        // "gooddeal"], so the action is "gooddeal", while "/fr" gives two elements and is ignored.
        val splittedPath = path.split("/").toMutableList()
        if (splittedPath.size <= 2) return

        splittedPath[1] = splittedPath[1].lowercase()
        val action = splittedPath[2]

        Log.d("AppLinkService", "handleUri: ${splittedPath.size} $path ${splittedPath[1]} $action")

        presentUniversalLink(uri, action, query, isMain)
    }

    private fun presentUniversalLink(uri: Uri, action: String, query: String?, isMain: Boolean) {
        // Matching is exact and case-sensitive, so "Home" matches nothing and autoStart stays
        // NONE.
        when (action) {
            "home" -> handleHome(isMain)
            "vehicle" -> handleVehicle(isMain)
            "gooddeal" -> handleGoodDeal(uri, query, isMain)
        }
    }

    private fun handleHome(isMain: Boolean) {
        autoStart = AutoStartType.HOME_PAGE
        if (isMain && !authenticationAuth0Service.appToken.isNullOrEmpty()) {
            // Tab 0 is selected on the main dispatcher; if mainSelector is null nothing switches,
            // yet autoStart is still cleared.
            CoroutineScope(Dispatchers.Main).launch {
                navigationService.mainSelector?.onSelected(0)
                autoStart = AutoStartType.NONE
            }
        }
    }

    private fun handleGoodDeal(uri: Uri, query: String?, isMain: Boolean) {
        autoStart = AutoStartType.GOOD_DEALS
        // The id is read only when a query string exists: "?id=42" gives "42", while "?x=1" or no
        // query gives null.
        targetId = if (query != null) uri.getQueryParameter("id") else null
        // A new scope is created per call, and nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            val isGoodDealsEnabled = settingsRepository.isDealsMLEnabled()
            if (isMain && !authenticationAuth0Service.appToken.isNullOrEmpty()) {
                if (isGoodDealsEnabled) {
                    // targetId is a var, so Kotlin cannot smart-cast it, and the elvis below
                    // supplies a non-null String.
                    if (targetId != null) {
                        // Going back and opening the deal run inside the IO coroutine, whereas tab
                        // selection hops to Main.
                        navigationService.mainBack()
                        navigationService.navigateFromMainTabToDealFragment(
                            targetId ?: "",
                            DealType.MobilityAndLeisure
                        )
                        autoStart = AutoStartType.NONE
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            navigationService.mainSelector?.onSelected(2)
                            autoStart = AutoStartType.NONE
                        }
                    }
                } else {
                    // With deals disabled, a contact popup of the GoodDeals kind opens instead,
                    // whether or not an id was given.
                    navigationPopupService.openContactDorretoPopupIn(ContactDialogType.GoodDeals)
                    autoStart = AutoStartType.NONE
                }
            }
        }
    }

    private fun handleVehicle(isMain: Boolean) {
        autoStart = AutoStartType.MAINTENANCE_PAGE
        CoroutineScope(Dispatchers.IO).launch {
            val isMyVehicleEnabled = settingsRepository.isMyVehiculeEnabled()
            // Tab 3 also requires the feature flag, and autoStart stays MAINTENANCE_PAGE in every
            // branch.
            if (isMain && isMyVehicleEnabled && !authenticationAuth0Service.appToken.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    navigationService.mainSelector?.onSelected(3)
                }
            }
        }
    }
}
