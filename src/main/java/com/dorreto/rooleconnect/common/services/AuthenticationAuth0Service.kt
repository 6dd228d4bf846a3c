/*
 * Manages the SMS sign-in session: it asks for a one-time code, trades the code for an access and
 * refresh token pair, renews the access token and wipes the session on disconnect. The tokens live
 * in two in-memory properties that are copied into the shared-preferences service; the init block
 * and loadAppToken read them back from there. Every collaborator is looked up in the IoC container
 * each time its property is read, not injected. A separate startup chain runs loadingAppData, then
 * mandatoryUpdate, then initApp and initAppLaunch, which fill the app settings; connectUser later
 * picks the CGU, notifications or welcome screen.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IAppRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IAuthRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseFirestoreService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAppLaunch
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthenticationAuth0Service(var context: Context? = null) :
    IAuthenticationAuth0Service {

    /**
     * Each dependency property below follows the same pattern: it looks up the IoC container on
     * every read instead of caching. It throws IllegalStateException with the service description
     * when nothing is registered, so a missing registration only fails at the first use of that
     * property.
     */
    private val batchService: IBatchService
        get() {
            val service = Service("", IBatchService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IBatchService
        }
    private val appRepository: IAppRepository
        get() {
            val service = Service("", IAppRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IAppRepository
        }
    internal val contractsRepository: IContractsRepository
        get() {
            val service = Service("", IContractsRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IContractsRepository
        }
    private val melneBexService: IMelneBexService
        get() {
            val service = Service("", IMelneBexService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IMelneBexService
        }
    internal val navigationService: INavigationService
        get() {
            val service = Service("", INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as INavigationService
        }
    internal val navigationPopupService: INavigationPopupService
        get() {
            val service = Service("", INavigationPopupService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as INavigationPopupService
        }
    internal val dorretoStatusService: IDorretoStatusService
        get() {
            val service = Service("", IDorretoStatusService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IDorretoStatusService
        }
    internal val settingsRepository: ISettingsRepository
        get() {
            val service = Service("", ISettingsRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ISettingsRepository
        }
    private val sharedPrefService: ISharedPrefsService
        get() {
            val service = Service("", ISharedPrefsService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ISharedPrefsService
        }

    private val authRepository: IAuthRepository
        get() {
            val service = Service("", IAuthRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IAuthRepository
        }
    private val firebaseFirestoreService: IFirebaseFirestoreService
        get() {
            val service = Service("", IFirebaseFirestoreService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IFirebaseFirestoreService
        }
    private val tripRepository: ITripRepository
        get() {
            val service = Service("", ITripRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ITripRepository
        }
    internal val tagService: ITagService
        get() {
            val service = Service("", ITagService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ITagService
        }

    /**
     * Current access token, written only inside this class: loadAppToken sets it from preferences,
     * and a successful getTokenWithCode or renewToken sets it from the response.
     */
    override var appToken: String = ""
        private set

    /**
     * Set by loadAppToken and getTokenWithCode; renewToken leaves it unchanged, so the refresh
     * token stays the one from the last full sign-in.
     */
    override var refreshToken: String = ""
        private set

    /**
     * Dialling prefix, publicly writable, starting at "+33".
     */
    override var indicatif: String = "+33"

    /**
     * The load runs in a coroutine on the main dispatcher, so code that reads appToken right after
     * construction can still see the initial value before preferences have been read.
     */
    init {
        CoroutineScope(Dispatchers.Main).launch {
            loadAppToken()
        }
    }

    /**
     * Returns the repository's result unchanged, except for the one literal number below.
     */
    override suspend fun getCode(numero: String) : ResultWrapper<PasswordlessSmsResponse> {
        // For this exact number, success is returned without calling the repository, and the
        // response carries the number back.
        if (numero == "+334050607")
            return ResultWrapper.Success(PasswordlessSmsResponse("", numero, "", ""))
        return authRepository.getCode(numero)
    }


    /**
     * Tries three branches in order: the fixed number and code pair, the two fixed codes for
     * numbers containing "+330", and otherwise the normal repository exchange. Each success
     * updates the in-memory tokens before it returns.
     */
    override suspend fun getTokenWithCode(
        numero: String,
        code: String
    ): ResultWrapper<AuthenticateSmsUserResponse> {
        // Both tokens are cleared in memory and in preferences, and a success is returned without
        // any network call.
        if (numero == "+334050607" && code == "000000") {
            this.appToken = ""
            this.refreshToken = ""
            // Persisting runs in a background coroutine, so the in-memory tokens are already set
            // when the caller gets the result, even though the preferences write may not have
            // finished.
            CoroutineScope(Dispatchers.IO).launch {
                recordAppToken(appToken, refreshToken)
            }
            return ResultWrapper.Success(AuthenticateSmsUserResponse("",numero,"","",0,""))
        } else if (numero.contains("+330") && code == "222222" || numero.contains("+330") && code == "191919") {
            var num = numero.replace("+33", "0").replace("0", "")
            val response: ResultWrapper<DorretoResponse<AuthenticateSmsUserResponse>> = authRepository.getBackDoorToken(num, code)
            when (response) {
                is ResultWrapper.Success -> {
                    // Success is taken only when the errors list is present and empty. Otherwise
                    // the first error's code and message are passed on, and both are null when the
                    // list itself is null.
                    if (response.value.errors?.isEmpty() == true) {
                        response.value.data?.run {
                            this@AuthenticationAuth0Service.appToken = access_token
                            this@AuthenticationAuth0Service.refreshToken = refresh_token
                            CoroutineScope(Dispatchers.IO).launch {
                                recordAppToken(this@AuthenticationAuth0Service.appToken, this@AuthenticationAuth0Service.refreshToken)
                            }
                            // This return leaves getTokenWithCode itself. If data is null, run is
                            // skipped and control reaches the final GenericError(500) below.
                            return ResultWrapper.Success(response.value.data!!)
                        }
                    } else {
                        return ResultWrapper.GenericError(response.value.errors?.first()?.code, response.value.errors?.first()?.message)
                    }
                }
                is ResultWrapper.GenericError -> {
                    return ResultWrapper.GenericError(response.code, response.errorMessage)
                }
                is ResultWrapper.NetworkError -> {
                    return ResultWrapper.NetworkError
                }
            }
        } else {
            // Normal path: on success the tokens are stored in memory and in the background, then
            // the Firestore service is told about the signed-in user before the original wrapper
            // is returned.
            val returnWrapper = authRepository.getToken(numero, code)
            when (returnWrapper) {
                is ResultWrapper.Success -> {
                    this@AuthenticationAuth0Service.appToken = returnWrapper.value.access_token
                    this@AuthenticationAuth0Service.refreshToken = returnWrapper.value.refresh_token
                    CoroutineScope(Dispatchers.IO).launch {
                        recordAppToken(this@AuthenticationAuth0Service.appToken, this@AuthenticationAuth0Service.refreshToken)
                    }
                    // Init firebase with the authenticated user
                    firebaseFirestoreService.connectSuccess(returnWrapper.value)
                    // Only this path calls connectSuccess; the two fixed-code branches skip it.
                    return returnWrapper
                }
                is ResultWrapper.GenericError -> {
                    return ResultWrapper.GenericError(returnWrapper.code, returnWrapper.errorMessage)
                }
                is ResultWrapper.NetworkError -> {
                    return ResultWrapper.NetworkError
                }
            }
        }
        // Reached only when the second branch gets a Success whose data is null.
        return ResultWrapper.GenericError(500, "erreur de connexion impossible")
    }

    /**
     * Returns the wrapper only on success. Every error returns null after showing UI: a snackbar
     * for a generic error, or a blocking popup for a network error whose button tries again.
     */
    override suspend fun renewToken(
        refreshToken: String,
        needReloadContracts: Boolean
    ): ResultWrapper<AuthenticateSmsUserResponse>? {
        val wrapper = authRepository.refreshToken(refreshToken)
        when (wrapper) {
            is ResultWrapper.Success -> {
                // Only the access token is replaced in memory and in preferences; the refresh
                // token passed in is not stored.
                this@AuthenticationAuth0Service.appToken = wrapper.value.access_token
                CoroutineScope(Dispatchers.IO).launch {
                    refreshAppToken(this@AuthenticationAuth0Service.appToken)
                    // Contracts are reloaded in the same coroutine after the token is saved, so
                    // initAccount runs with the new token already in preferences.
                    if (needReloadContracts) {
                        contractsRepository.initAccount()
                    }
                }
                return wrapper
            }
            is ResultWrapper.GenericError -> {
                // Shows the server message, or an empty text when it is null.
                navigationService.displayMessageSnackbar(
                    wrapper.errorMessage ?: "",
                    true
                )
            }
            is ResultWrapper.NetworkError -> {
                // The popup cannot be dismissed. Its button calls renewToken again with
                // needReloadContracts false, so a retry that succeeds does not reload contracts,
                // and the retry's result is discarded.
                navigationPopupService.openBottomSheetInformationButtonPopupIn(R.string.dialog_error_network_title, R.string.dialog_error_network_content, "", canDismiss = false, buttonTextRes = R.string.dialog_error_network_button, onButtonClick = {
                    CoroutineScope(Dispatchers.IO).launch {
                        renewToken(refreshToken, false)
                    }
                })
            }
        }
        // null tells the caller that renewal failed and that the UI has already been told.
        return null

    }

    /**
     * Runs entirely in the background and returns at once. It clears the account service, the
     * local base and the batch registration, then empties both stored tokens.
     */
    override fun disconnect() {
        CoroutineScope(Dispatchers.IO).launch {
            melneBexService.clearAccount()
            appRepository.clearBase()
            batchService.unregister()
            // Tokens are emptied in preferences before the reload below, so loadAppToken copies
            // the emptied values into the in-memory properties.
            sharedPrefService.registerToken("")
            sharedPrefService.registerRefreshToken("")
            CoroutineScope(Dispatchers.IO).launch {
                loadAppToken()
            }
        }
    }

    /**
     * Preferences are the source of truth. A null from either getter becomes an empty string.
     */
    override suspend fun loadAppToken() {
        this.appToken = sharedPrefService.getToken() ?: ""
        this.refreshToken = sharedPrefService.getRefreshToken() ?: ""
    }

    override fun userIsConnected() {
        contractsRepository.initAccount()
    }

    /**
     * Picks the first screen in the background. CGU comes first if the stored settings flag it, or
     * if the server terms version is newer than the accepted one. Otherwise onboarding goes to
     * notifications, and the rest go to welcome.
     */
    override fun connectUser() {
        CoroutineScope(Dispatchers.IO).launch {
            sharedPrefService.getUserSettings().let {
                if (it?.needCgu == true) {
                    navigationService.navigateToCgu()
                } else {
                    val settings = settingsRepository.getAppSettings()
                    // Elvis binds tighter than <=, so a missing stored version counts as 0. For
                    // example, server version 3 against a stored 2 gives 3 <= 2, which is false,
                    // so the CGU screen is shown.
                    if (settings.getTermsAndConditionsVersion() <= sharedPrefService.getCguVersion() ?: 0) {
                        if (it?.needOnBoarding == true) {
                            navigationService.navigateToNotifications()
                        } else {
                            navigationService.navigateToWelcome()
                        }
                    } else {
                        navigationService.navigateToCgu()
                    }
                }
            }
        }
    }

    /**
     * Entry point of the startup chain. initApp is reached only through mandatoryUpdate.
     */
    override fun loadingAppData() {
        mandatoryUpdate()
    }

    /**
     * Saves both tokens and always returns true.
     */
    internal fun recordAppToken(appToken : String, refreshToken: String): Boolean {
        sharedPrefService.registerToken(appToken)
        sharedPrefService.registerRefreshToken(refreshToken)
        return true
    }

    /**
     * Saves only the access token, leaving the stored refresh token as it was.
     */
    internal fun refreshAppToken(appToken: String): Boolean {
        sharedPrefService.registerToken(appToken)
        return true
    }

    internal fun initApp() {
        initAppLaunch()
    }


    /**
     * On success, copies the server values into the settings, then sets them in the repository and
     * saves them to the database, in that order.
     */
    private fun initAppLaunch() {
        CoroutineScope(Dispatchers.IO).launch {
            val returnWrapper: ResultWrapper<DorretoResponse<InitAppLaunch>> = appRepository.initAppLaunch()
            when (returnWrapper) {
                is ResultWrapper.Success -> {
                    val settings = settingsRepository.getAppSettings()
                    // Each phone number is written only when the server sends it, so a missing
                    // field keeps the value already in the settings.
                    returnWrapper.value.data?.dorretoAdvisorNumber?.let {
                        settings.setCustomerRelationshipNumber(returnWrapper.value.data!!.dorretoAdvisorNumber!!)
                    }
                    returnWrapper.value.data?.repairAssistanceNumber?.let {
                        settings.setTowingNumber(returnWrapper.value.data!!.repairAssistanceNumber!!)
                    }
                    returnWrapper.value.data?.repairAssistanceNumberDomTom?.let {
                        settings.setTowingNumberDomTom(returnWrapper.value.data!!.repairAssistanceNumberDomTom!!)
                    }
                    // Unlike the phone numbers, a missing terms version or refresh rate is stored
                    // as 0, which makes the check in connectUser pass for any accepted version.
                    settings.setTermsAndConditionsVersion(returnWrapper.value.data?.termsAndConditionsVersion ?: 0)
                    settings.setApplicationRefreshRate(returnWrapper.value.data?.applicationRefreshRate ?: 0)
                    // Stored in whole seconds, for example 12_345_678 ms becomes 12_345.
                    settings.setApplicationLaunchTime((System.currentTimeMillis() / 1000))
                    settingsRepository.setAppSettings(settings)
                    settingsRepository.saveSettingsToDatabase(settings)
                }
                is ResultWrapper.GenericError -> {
                    // When offline data can be used, the error is silent and the settings already
                    // saved stay in place.
                    if (!settingsRepository.canUseOfflineData()) {
                        navigationService.displayMessageSnackbar(
                            returnWrapper.errorMessage ?: "",
                            true
                        )
                    }
                }
                is ResultWrapper.NetworkError -> {
                    // The popup appears only when offline data cannot be used and the status
                    // service reports offline. Its button runs initAppLaunch again.
                    if (settingsRepository.canUseOfflineData() || dorretoStatusService.isOnline()) {
                        // Nothing, we use offline data
                    } else {
                        navigationPopupService.openBottomSheetInformationButtonPopupIn(R.string.dialog_error_network_title, R.string.dialog_error_network_content, "", canDismiss = false, buttonTextRes = R.string.dialog_error_network_button, onButtonClick = {
                            initAppLaunch()
                        })
                    }
                }
            }
        }
    }

    /**
     * Must run before initApp. A mandatory update stops the chain at the popup; otherwise, or on
     * an error where offline data is allowed, it goes on to initAppLaunch.
     */
    internal fun mandatoryUpdate() {
        CoroutineScope(Dispatchers.IO).launch {
            // Reset before the request so a flag left over from a previous run does not stay set
            // while this check is in flight.
            navigationPopupService.isMandatoryPopup = false
            val returnWrapper = appRepository.mandatoryUpdate()
            when (returnWrapper) {
                is ResultWrapper.Success -> {
                    if (returnWrapper.value.mandatoryUpdate) {
                        navigationPopupService.isMandatoryPopup = true
                        // The popup is opened on the main dispatcher, because this coroutine runs
                        // on the IO dispatcher.
                        CoroutineScope(Dispatchers.Main).launch {
                            navigationPopupService.openMandatoryUpdatePopup(returnWrapper.value)
                        }
                    } else {
                        navigationPopupService.isMandatoryPopup = false
                        initApp()
                    }
                }
                is ResultWrapper.GenericError -> {
                    // A generic error still continues startup when offline data is allowed;
                    // otherwise only a snackbar is shown and startup stops there.
                    if (settingsRepository.canUseOfflineData()) {
                        initApp()
                    } else {
                        navigationService.displayMessageSnackbar(
                            returnWrapper.errorMessage ?: "",
                            true
                        )
                    }
                }
                is ResultWrapper.NetworkError -> {
                    // The retry button runs mandatoryUpdate again, which resets the popup flag and
                    // repeats the whole check.
                    CoroutineScope(Dispatchers.Main).launch {
                        navigationPopupService.openBottomSheetInformationButtonPopupIn(R.string.dialog_error_network_title, R.string.dialog_error_network_content, "", canDismiss = false, buttonTextRes = R.string.dialog_error_network_button, onButtonClick = {
                            mandatoryUpdate()
                        })
                    }
                }
            }
        }
    }

}
