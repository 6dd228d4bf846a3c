/*
 * Turns each IWebApiService call into one request on one of three network clients taken from
 * ApiClientProvider, and returns that request's ResultWrapper. Most methods first look up the
 * current contract through the contracts repository and copy its membershipId into the shared
 * currentMembershipId field. Only then do they start the request, and the request's lambda reads
 * that field at the moment it runs. Every request goes through the member safeApiCall, which
 * switches to the given dispatcher and passes a route label and the lambda to the package-level
 * safeApiCall. Repositories are fetched from the IoC container on each access, so they must be
 * registered before any method that touches them is called.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IReportService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.DrivingInfoFilter
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateRefreshTokenRequest
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserRequest
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsRequest
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsResponse
import com.dorreto.rooleconnect.common.data.models.bff.body.AddressUpdateBody
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentBody
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentDigitalizedBody
import com.dorreto.rooleconnect.common.data.models.bff.body.AssociateContratBody
import com.dorreto.rooleconnect.common.data.models.bff.body.BackDoorTokenBody
import com.dorreto.rooleconnect.common.data.models.bff.body.ChallengeRewardBody
import com.dorreto.rooleconnect.common.data.models.bff.body.DisasterBody
import com.dorreto.rooleconnect.common.data.models.bff.body.GarageChangeBody
import com.dorreto.rooleconnect.common.data.models.bff.body.GloveBoxCreateBody
import com.dorreto.rooleconnect.common.data.models.bff.body.LogMetadataBody
import com.dorreto.rooleconnect.common.data.models.bff.body.LogPermissionsBody
import com.dorreto.rooleconnect.common.data.models.bff.body.OperationCreateBody
import com.dorreto.rooleconnect.common.data.models.bff.body.PairingBody
import com.dorreto.rooleconnect.common.data.models.bff.body.ReferralCreateBody
import com.dorreto.rooleconnect.common.data.models.bff.body.ServiceActivationBody
import com.dorreto.rooleconnect.common.data.models.bff.body.SurveyResponseBody
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.CreateReferralResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoActivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoDeactivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DrivingInfos
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentDigitalizedResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GoodDealCustomLinkResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GoodDealsSurveyResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.InitGoodDealsSurvey
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissions
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissionsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceBook
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.OrderBeaconResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ResiliationResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DorretoBaseContent
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DorretoChallenge
import com.dorreto.rooleconnect.common.data.models.bff.body.UpdateMaintenanceBookBody
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealersList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsPositionsList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.EquipmentsReports
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.FinancialCompensationCeilingResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxEncryptionKey
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFileDelete
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFilesList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GoodDealAutoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GuaranteesList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAccount
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAdvices
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAppLaunch
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitLegales
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.MandatoryUpdate
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.OperationsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.ResiliationsReasonsList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.dorreto.rooleconnect.common.data.network.ApiClientProvider
import com.dorreto.rooleconnect.common.data.network.ApiService
import com.dorreto.rooleconnect.common.data.network.Auth0Service
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance keeps its own currentMembershipId, so two instances can hold different ids. The
 * three client fields are read from ApiClientProvider once, when the instance is constructed.
 */
class WebApiService : IWebApiService {
    /**
     * This is the main backend client. Every method that uses neither auth0Service nor
     * apiAuthService sends its request through it.
     */
    private val apiService = ApiClientProvider.apiService
    /**
     * In this class, only getBackDoorToken uses this client.
     */
    private val apiAuthService = ApiClientProvider.apiAuthService

    /**
     * getCode, getToken and refreshToken use this client. Their results are not wrapped in
     * DorretoResponse. Among the apiService calls, only mandatoryUpdate is also unwrapped.
     */
    private val auth0Service = ApiClientProvider.auth0Service

    // Resolved from the IoC container on every access
    private val contractsRepository: IContractsRepository
        get() {
            // The lookup key combines a string argument with the interface class. All three
            // properties below build their key in the same way.
            val service = Service("", IContractsRepository::class)
            // A missing registration throws IllegalStateException from error() right here. In
            // methods that read a repository before calling safeApiCall, that exception leaves the
            // method directly instead of coming back as a ResultWrapper.
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            // The cast throws ClassCastException if the container holds a value of another type
            // under this key.
            return instance.value as IContractsRepository
        }
    /**
     * This property is public and is looked up the same way. In this class, only
     * maintenanceBookUpdateKilometer reads it, to get the account's maintenance-book notification
     * preference.
     */
    val settingsRepository: ISettingsRepository
        get() {
            val service = Service("", ISettingsRepository::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ISettingsRepository
        }

    /**
     * It uses the same per-access IoC lookup and fails in the same way when IReportService is not
     * registered.
     */
    val reportService: IReportService
        get() {
            val service = Service("", IReportService::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IReportService
        }

    /**
     * All contract-scoped requests of this instance share this membership id. Only
     * updateMemberShipId replaces it. The request lambdas read it when they run, not when the
     * lambda is created, so the update must come before safeApiCall.
     */
    private var currentMembershipId: String = ""
    /**
     * Given null or an empty string, this keeps the previous id. Example: after a contract with id
     * 42 has been seen, a later call made while getCurrentContract() returns null still sends 42.
     */
    private fun updateMemberShipId(id: String?) {
        if (!id.isNullOrEmpty()) currentMembershipId = id
    }

    /**
     * Every public method in this class goes through this overload. Because it is internal, other
     * code in the module can also call it with its own dispatcher.
     */
    internal suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiRoute: String,
        apiCall: suspend () -> T
    ): ResultWrapper<T> {
        // withContext suspends the caller until the block finishes, so the ResultWrapper is
        // returned on the caller's context after the request has run on the given dispatcher.
        return withContext(dispatcher) {
            // The name is fully qualified so that it explicitly calls the package-level function,
            // rather than this member with the same name.
            com.dorreto.rooleconnect.common.services.safeApiCall(apiRoute, apiCall)
        }
    }

    /**
     * This call does not use the stored membership id. The contract number and registration travel
     * in the body, and the response carries a Contract.
     */
    override suspend fun associateContract(
        contractNumber: String,
        immatriculation: String
    ): ResultWrapper<DorretoResponse<Contract>> {
        return safeApiCall(Dispatchers.IO, "v2/contracts/associate") {
            apiService.associateContract(AssociateContratBody(contractNumber, immatriculation))
        }
    }

    override suspend fun disaterDeclaration(
        typeEvenement: String,
        dateEvenement: Date,
        commentaire: String
    ): ResultWrapper<DorretoResponse<DorretoBaseContent>> {
        // getCurrentContract may return null. The ?. chain then passes null to updateMemberShipId,
        // and the id stored by an earlier call is kept. Every method below that refreshes the id
        // behaves the same way.
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        // The route label keeps its {membershipId} placeholder unfilled. The real id reaches the
        // request only as the second argument to apiService.disasterDeclaration. Every other label
        // in this class is passed in the same unfilled form.
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/declare-sinister") {
            // The three user inputs go into DisasterBody in the order they arrive: type, date,
            // comment.
            apiService.disasterDeclaration(
                DisasterBody(typeEvenement, dateEvenement, commentaire),
                currentMembershipId
            )
        }
    }

    //region Auth0
    override suspend fun getCode(numero: String): ResultWrapper<PasswordlessSmsResponse> {
        // This starts the SMS passwordless flow for the given number. None of the Auth0 calls
        // looks up a contract or uses the membership id.
        return safeApiCall(Dispatchers.IO, "passwordless/start") {
            auth0Service.getCode(PasswordlessSmsRequest(numero))
        }
    }

    /**
     * This exchanges the phone number and the SMS code for tokens. It shares the oauth/token label
     * with refreshToken, so the label alone does not tell the two calls apart.
     */
    override suspend fun getToken(
        numero: String,
        code: String
    ): ResultWrapper<AuthenticateSmsUserResponse> {
        return safeApiCall(Dispatchers.IO, "oauth/token") {
            auth0Service.getToken(AuthenticateSmsUserRequest(numero, code))
        }
    }

    /**
     * Goes through apiAuthService instead of auth0Service, yet returns the same token type wrapped
     * in DorretoResponse.
     */
    override suspend fun getBackDoorToken(
        numero: String,
        code: String
    ): ResultWrapper<DorretoResponse<AuthenticateSmsUserResponse>> {
        // Unlike the other token calls, this label names an admin route and the body is a
        // BackDoorTokenBody. That body carries the same number and code that getToken sends.
        return safeApiCall(Dispatchers.IO, "v1/admin/auth/generate-token") {
            apiAuthService.backDoor(BackDoorTokenBody(numero, code))
        }
    }

    /**
     * Only the refresh token is sent. The result has the same type as getToken's result, so
     * callers can handle both responses alike.
     */
    override suspend fun refreshToken(refreshToken: String): ResultWrapper<AuthenticateSmsUserResponse> {
        return safeApiCall(Dispatchers.IO, "oauth/token") {
            auth0Service.refreshToken(AuthenticateRefreshTokenRequest(refreshToken))
        }
    }

    //endregion

    override suspend fun initAccount(): ResultWrapper<DorretoResponse<InitAccount>> {
        // No contract repository lookup happens here, so this call does not depend on
        // IContractsRepository being registered.
        return safeApiCall(Dispatchers.IO, "v1/init/user") {
            apiService.initAccount()
        }
    }

    /**
     * The id is refreshed first so that the settings requested belong to the current contract when
     * one exists.
     */
    override suspend fun initAccountSettings(): ResultWrapper<DorretoResponse<AccountSettings>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/init/contracts/{membershipId}/settings") {
            apiService.initAccountSettings(currentMembershipId)
        }
    }

    /**
     * initAdvices, initAppLaunch, getCgu and getPolitiqueConfiguration follow the same pattern as
     * initAccount: no contract lookup and one parameterless apiService call.
     */
    override suspend fun initAdvices(): ResultWrapper<DorretoResponse<InitAdvices>> {
        return safeApiCall(Dispatchers.IO, "v1/eco-driving/advices") {
            apiService.initAdvices()
        }
    }

    override suspend fun initAppLaunch(): ResultWrapper<DorretoResponse<InitAppLaunch>> {
        return safeApiCall(Dispatchers.IO, "v1/init/launch-app") {
            apiService.initAppLaunch()
        }
    }

    /**
     * getCgu and getPolitiqueConfiguration both return InitLegales. Only the apiService method and
     * the label differ.
     */
    override suspend fun getCgu(): ResultWrapper<DorretoResponse<InitLegales>> {
        return safeApiCall(Dispatchers.IO, "v1/init/cgu") {
            apiService.initCgu()
        }
    }

    override suspend fun getPolitiqueConfiguration(): ResultWrapper<DorretoResponse<InitLegales>> {
        return safeApiCall(Dispatchers.IO, "v1/init/politiqueConfidentialite") {
            apiService.initPolitiqueConfidentialite()
        }
    }

    /**
     * This label has no placeholder, yet the stored membership id is still passed to
     * initGoodDealsSurvey.
     */
    override suspend fun getGoodDealsSurvey(): ResultWrapper<DorretoResponse<InitGoodDealsSurvey>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/init/goodDealsSurvey") {
            apiService.initGoodDealsSurvey(currentMembershipId)
        }
    }

    /**
     * The id argument goes into PairingBody. The membership id is passed separately as the second
     * apiService argument.
     */
    override suspend fun postPairing(id: String): ResultWrapper<DorretoResponse<DorretoBaseContent>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(
            Dispatchers.IO,
            "v1/contracts/{membershipId}/my-vehicle/set-pairing-date"
        ) {
            apiService.postPairingDate(PairingBody(id), currentMembershipId)
        }
    }

    /**
     * A TutoType and its on/off flag are sent together in ServiceActivationBody, scoped to the
     * current membership id.
     */
    override suspend fun activateService(
        type: TutoType,
        value: Boolean
    ): ResultWrapper<DorretoResponse<DorretoBaseContent>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(
            Dispatchers.IO,
            "v1/contracts/{membershipId}/change-service-permission"
        ) {
            apiService.postServiceActivation(ServiceActivationBody(type, value), currentMembershipId)
        }
    }

    /**
     * This reader and the next five each refresh the id and then make one apiService call. For
     * vehicleReport, the call also receives the caller's body.
     */
    override suspend fun maintenanceBookOperations(): ResultWrapper<DorretoResponse<OperationsResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(
            Dispatchers.IO,
            "v1/contracts/{membershipId}/maintenance-book/operations"
        ) {
            apiService.maintenanceBookOperations(currentMembershipId)
        }
    }

    override suspend fun maintenanceBookReports(): ResultWrapper<DorretoResponse<EquipmentsReports>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book/reports") {
            apiService.maintenanceBookReports(currentMembershipId)
        }
    }

    /**
     * This method does the same refresh in a single expression. The element type is written fully
     * qualified because VehicleIndicator is not imported.
     */
    override suspend fun vehicleIndicators(): ResultWrapper<DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator>>> {
        updateMemberShipId(contractsRepository.getCurrentContract()?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-vehicle/indicators") {
            apiService.vehicleIndicators(currentMembershipId)
        }
    }

    /**
     * The caller builds the VehicleReportBody. This method only adds the membership id and returns
     * the response typed as a GloveBoxFile.
     */
    override suspend fun vehicleReport(body: com.dorreto.rooleconnect.common.data.models.bff.body.VehicleReportBody): ResultWrapper<DorretoResponse<GloveBoxFile>> {
        updateMemberShipId(contractsRepository.getCurrentContract()?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book/vehicle-report") {
            apiService.vehicleReport(body, currentMembershipId)
        }
    }

    /**
     * Eligibility and activation share the SohResponse type. They differ only in the apiService
     * method and the label.
     */
    override suspend fun vehicleSohEligibility(): ResultWrapper<DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>> {
        updateMemberShipId(contractsRepository.getCurrentContract()?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-vehicle/soh/eligibility") {
            apiService.vehicleSohEligibility(currentMembershipId)
        }
    }

    override suspend fun vehicleSohActivation(): ResultWrapper<DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>> {
        updateMemberShipId(contractsRepository.getCurrentContract()?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-vehicle/soh/activation") {
            apiService.vehicleSohActivation(currentMembershipId)
        }
    }

    /**
     * Mileage and price arrive as strings. They are converted inside the request lambda, so the
     * conversion runs on the IO dispatcher within safeApiCall.
     */
    override suspend fun maintenanceOperationCreate(
        mileage: String?,
        categoryIds: List<String>,
        name: String,
        date: Date,
        operationType: MaintenanceOperationType,
        placeType: PlaceType,
        distributorId: String,
        details: String,
        price: String?,
        invoices: List<GloveBoxFile>
    ): ResultWrapper<DorretoResponse<MaintenanceOperation>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book/operations/create") {
            // The argument order differs from the parameter list: details comes before date in
            // OperationCreateBody. Example: mileage "12500" becomes 12500 and price "89.90"
            // becomes 89.9. Null stays null, while text such as "12 500" makes toInt throw
            // NumberFormatException inside the lambda.
            apiService.operationCreation(
                OperationCreateBody(
                    mileage?.toInt(),
                    categoryIds,
                    name,
                    details,
                    date,
                    operationType,
                    placeType,
                    distributorId,
                    price?.toDouble(),
                    invoices
                ), currentMembershipId
            )
        }
    }

    /**
     * operationId is passed after the membership id, the same order as the two placeholders in the
     * label.
     */
    override suspend fun maintenanceOperationDeletion(operationId: String): ResultWrapper<DorretoResponse<DorretoBaseContent>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book/operations/{operationId}") {
            apiService.operationDeletion(currentMembershipId, operationId)
        }
    }

    /**
     * This builds the same OperationCreateBody as maintenanceOperationCreate, with the same
     * conversions, and adds operationId as the third apiService argument.
     */
    override suspend fun maintenanceOperationEdition(
        operationId: String,
        mileage: String?,
        categoryIds: List<String>,
        name: String,
        date: Date,
        operationType: MaintenanceOperationType,
        placeType: PlaceType,
        distributorId: String,
        details: String,
        price: String?,
        invoices: List<GloveBoxFile>
    ): ResultWrapper<DorretoResponse<MaintenanceOperation>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book/operations/{operationId}") {
            apiService.operationEdition(
                OperationCreateBody(
                    mileage?.toInt(),
                    categoryIds,
                    name,
                    details,
                    date,
                    operationType,
                    placeType,
                    distributorId,
                    price?.toDouble(),
                    invoices
                ), currentMembershipId, operationId
            )
        }
    }

    /**
     * This reads the whole maintenance book for the stored membership id.
     */
    override suspend fun maintenanceBook(): ResultWrapper<DorretoResponse<MaintenanceBook>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book") {
            apiService.maintenanceBook(currentMembershipId)
        }
    }

    override suspend fun maintenanceBookUpdateKilometer(value: String): ResultWrapper<DorretoResponse<MaintenanceOperation>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        // This value is read before the request but only asserted non-null inside the lambda. A
        // null settings object or a null preference makes !! throw within safeApiCall.
        val allowNotification = this.settingsRepository.getAccountSettings()?.allowMaintenanceBookNotification
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book") {
            // The kilometre text is parsed with toInt inside the lambda; for example, "80000"
            // becomes 80000. The second body field is always false, both here and in
            // maintenanceBookUpdateNotifications.
            apiService.maintenanceBookUpdate(
                UpdateMaintenanceBookBody(value.toInt(), false, allowNotification!!),
                currentMembershipId
            )
        }
    }

    /**
     * This keeps the mileage from the current contract's vehicle and changes only the notification
     * flag.
     */
    override suspend fun maintenanceBookUpdateNotifications(value: Boolean): ResultWrapper<DorretoResponse<MaintenanceOperation>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        // The contract is fetched a second time here instead of reusing the contract value above.
        val mileage = this.contractsRepository.getCurrentContract()?.vehicle?.mileage
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/maintenance-book") {
            // The !! on mileage runs inside the lambda. A contract with no vehicle or no mileage
            // therefore fails within safeApiCall.
            val body = UpdateMaintenanceBookBody(mileage!!, false, value)
            apiService.maintenanceBookUpdate(body, currentMembershipId)
        }
    }

    /**
     * No contract lookup happens here. The label is a name rather than a route, and the result is
     * not wrapped in DorretoResponse.
     */
    override suspend fun mandatoryUpdate(): ResultWrapper<MandatoryUpdate> {
        return safeApiCall(Dispatchers.IO, "MandatoryUpdate") {
            apiService.mandatoryUpdate()
        }
    }

    /**
     * getGoodDeals and getHomeMLGoodDeals both return DealsResponse. They differ only in route and
     * apiService method.
     */
    override suspend fun getGoodDeals(): ResultWrapper<DorretoResponse<DealsResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v2/contracts/{membershipId}/good-deals-ml") {
            apiService.getGoodDeals(currentMembershipId)
        }
    }

    /**
     * Like its neighbours, this method refreshes the id from the current contract first.
     */
    override suspend fun getHomeMLGoodDeals(): ResultWrapper<DorretoResponse<DealsResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v2/contracts/{membershipId}/good-deals/appHomePlans") {
            apiService.getHomeMLGoodDeals(currentMembershipId)
        }
    }

    /**
     * goodDealId is the second apiService argument, matching the {id} placeholder in the label.
     */
    override suspend fun getGoodDealCustomLink(goodDealId: String): ResultWrapper<DorretoResponse<GoodDealCustomLinkResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(
            Dispatchers.IO,
            "v2/contracts/{membershipId}/good-deals/generate-custom-link/{id}"
        ) {
            apiService.goodDealCustomLink(currentMembershipId, goodDealId)
        }
    }

    /**
     * This fetches one Deal. The membership id comes first and goodDealId second.
     */
    override suspend fun getGoodDealById(goodDealId: String): ResultWrapper<DorretoResponse<Deal>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v2/contracts/{membershipId}/good-deals/{goodDealId}") {
            apiService.getGoodDealById(currentMembershipId, goodDealId)
        }
    }

    /**
     * Auto deals are addressed by goodDealAutoId and also need distributorId, which does not
     * appear in the label.
     */
    override suspend fun getAutoDealById(
        goodDealAutoId: String,
        distributorId: String
    ): ResultWrapper<DorretoResponse<AutoDeal>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}") {
            apiService.goodAutoDealById(currentMembershipId, goodDealAutoId, distributorId)
        }
    }

    /**
     * The survey answers are passed on unchanged, after the membership id.
     */
    override suspend fun goodDealsSurveyResponse(surveyResponse: SurveyResponseBody): ResultWrapper<DorretoResponse<GoodDealsSurveyResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/good-deals-auto/surveyResponse") {
            apiService.goodDealsSurveyResponse(currentMembershipId, surveyResponse)
        }
    }

    /**
     * The caller-built AppointmentBody is passed on as it is, after the membership id.
     */
    override suspend fun garageAppointment(appointmentBody: AppointmentBody): ResultWrapper<DorretoResponse<GarageAppointmentResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-garage/appointment") {
            apiService.garageAppointment(currentMembershipId, appointmentBody)
        }
    }

    /**
     * This has the same shape as garageAppointment but uses its own body and response types.
     */
    override suspend fun garageAppointmentDigitalised(appointmentBody: AppointmentDigitalizedBody): ResultWrapper<DorretoResponse<GarageAppointmentDigitalizedResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-garage/digitalized-appointment") {
            apiService.garageAppointmentDigitalised(currentMembershipId, appointmentBody)
        }
    }

    /**
     * This lists the auto deals for the stored membership id.
     */
    override suspend fun getGoodDealsAuto(): ResultWrapper<DorretoResponse<GoodDealAutoResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/good-deals-auto") {
            apiService.autoGoodDeals(currentMembershipId)
        }
    }

    /**
     * Activation and deactivation take the same three values in the same order. Only the
     * apiService method, the label and the response type change.
     */
    override suspend fun activateGoodDealAuto(
        goodDealAutoId: String,
        distributorId: String
    ): ResultWrapper<DorretoResponse<DealAutoActivateResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}/activate") {
            apiService.activateAutoDeal(currentMembershipId, goodDealAutoId, distributorId)
        }
    }

    override suspend fun deactivateGoodDealAuto(
        goodDealAutoId: String,
        distributorId: String
    ): ResultWrapper<DorretoResponse<DealAutoDeactivateResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}") {
            apiService.deactivateAutoDeal(currentMembershipId, goodDealAutoId, distributorId)
        }
    }

    override suspend fun listGoodDealsPositions(): ResultWrapper<DorretoResponse<DealsPositionsList>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/good-deals/positions") {
            apiService.dealsPositions()
        }
    }

    override suspend fun listDistributors(
        latitude: Double,
        longitude: Double,
        radius: Int?
    ): ResultWrapper<DorretoResponse<DealersList>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        // radius decides which apiService method is called; both branches use the same label.
        // Example: radius 15 calls garageDistributorsRadius with 15, while a null radius calls
        // garageDistributors with only the coordinates.
        return if (radius != null) {
            safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-garage/distributors/map") {
                apiService.garageDistributorsRadius(
                    memberShipId = currentMembershipId,
                    latitude = latitude,
                    longitude = longitude,
                    radius = radius
                )
            }
        } else {
            safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-garage/distributors/map") {
                apiService.garageDistributors(
                    memberShipId = currentMembershipId,
                    latitude = latitude,
                    longitude = longitude
                )
            }
        }
    }

    override suspend fun changeDistributors(
        dealerId: String,
        reason: String,
        comment: String
    ): ResultWrapper<DorretoResponse<Unit>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-garage/attacheddealership/{dealershipId}") {
            // dealerId is sent twice: once as the path argument and once inside GarageChangeBody,
            // together with the reason and comment.
            apiService.garageDistributorsChange(
                currentMembershipId,
                dealerId,
                GarageChangeBody(dealerId, reason, comment)
            )
        }
    }

    /**
     * This returns the details of the current contract's vehicle.
     */
    override suspend fun getVehicleDetails(): ResultWrapper<DorretoResponse<VehicleDorreto>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-vehicle/details") {
            apiService.vehicleDetails(currentMembershipId)
        }
    }

    override suspend fun getVehicleDetailsForIdContract(contractId: String): ResultWrapper<DorretoResponse<VehicleDorreto>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-vehicle/details") {
            // The request uses the caller's contractId, not the stored id, even though the stored
            // id is still refreshed above.
            apiService.vehicleDetails(contractId)
        }
    }

    /**
     * The body built by the caller is passed on unchanged, after the membership id.
     */
    override suspend fun createGloveBoxFile(gloveBoxFile: GloveBoxCreateBody): ResultWrapper<DorretoResponse<GloveBoxFile>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-glovebox/files") {
            apiService.createGloveBoxFile(currentMembershipId, gloveBoxFile)
        }
    }

    /**
     * This fetches the glove box key for the stored membership id. No encryption is done in this
     * class.
     */
    override suspend fun getGloveBoxEncryptionKey(): ResultWrapper<DorretoResponse<GloveBoxEncryptionKey>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-glovebox/key") {
            apiService.getGloveBoxEncryptionKey(currentMembershipId)
        }
    }

    override suspend fun listGloveBoxFiles(): ResultWrapper<DorretoResponse<GloveBoxFilesList>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-glovebox/files") {
            apiService.listGloveBoxFiles(currentMembershipId)
        }
    }

    override suspend fun deleteGloveBoxFile(uuid: String): ResultWrapper<DorretoResponse<GloveBoxFileDelete>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-glovebox/files/{uuid}") {
            // Unlike the surrounding methods, this call reads membershipId from a fresh
            // getCurrentContract inside the lambda and asserts it non-null. With no current
            // contract, it throws within safeApiCall instead of falling back to the stored id.
            apiService.deleteGloveBoxFile(contractsRepository.getCurrentContract()?.membershipId!!, uuid)
        }
    }

    /**
     * listGuarantees and financialsCompensations use v2 routes. garanties below uses a v1 route
     * and returns a list of categories.
     */
    override suspend fun listGuarantees(): ResultWrapper<DorretoResponse<GuaranteesList>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v2/contracts/{membershipId}/guarantees") {
            apiService.listGuarantees(currentMembershipId)
        }
    }

    override suspend fun financialsCompensations(): ResultWrapper<DorretoResponse<FinancialCompensationCeilingResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v2/contracts/{membershipId}/guarantees/financials-compensations") {
            apiService.financialsCompensations(currentMembershipId)
        }
    }

    override suspend fun garanties(): ResultWrapper<DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieCatagory>>> {
        updateMemberShipId(contractsRepository.getCurrentContract()?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/garanties") {
            apiService.garanties(currentMembershipId)
        }
    }

    /**
     * This lists the member's disasters for the stored id. The element type is written fully
     * qualified because it is not imported.
     */
    override suspend fun memberDisasters(): ResultWrapper<DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster>>> {
        updateMemberShipId(contractsRepository.getCurrentContract()?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/sinistres") {
            apiService.memberDisasters(currentMembershipId)
        }
    }

    /**
     * The only argument passed to orderBeacon is the membership id.
     */
    override suspend fun orderBeacon(): ResultWrapper<DorretoResponse<OrderBeaconResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/my-vehicle/order-beacon") {
            apiService.orderBeacon(currentMembershipId)
        }
    }

    override suspend fun listResiliationsReasons(): ResultWrapper<DorretoResponse<ResiliationsReasonsList>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/resiliation/reasons") {
            apiService.listResiliationsReasons()
        }
    }

    /**
     * reasonId is passed as its own argument, next to the membership id. The available reasons
     * come from listResiliationsReasons.
     */
    override suspend fun resiliationRequest(reasonId: String): ResultWrapper<DorretoResponse<ResiliationResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/resiliation/request") {
            apiService.resiliationRequest(currentMembershipId, reasonId)
        }
    }

    /**
     * The caller's address body is sent unchanged, and the response is typed as a UserDorreto.
     */
    override suspend fun updateAddress(addressUpdateBody: AddressUpdateBody): ResultWrapper<DorretoResponse<UserDorreto>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/change-address") {
            apiService.updateAddress(currentMembershipId, addressUpdateBody)
        }
    }

    override suspend fun logEvent(actionTag: String): ResultWrapper<DorretoResponse<Boolean>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        // The body is created with its no-argument constructor, so any metadata it carries is
        // filled in by LogMetadataBody itself.
        val body = LogMetadataBody()

        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/logs") {
            // actionTag is passed as its own argument, not inside the body.
            apiService.logEvent(currentMembershipId, actionTag, body)
        }
    }

    /**
     * This device-level log reaches no repository, so it does not depend on IContractsRepository
     * being registered.
     */
    override suspend fun logPermissionsStatus(
        permissions: LogPermissions,
        deviceId: String
    ): ResultWrapper<DorretoResponse<LogPermissionsResponse>> {
        // The body's fields are assigned after construction, so both must be set before the lambda
        // runs.
        val body = LogPermissionsBody()
        body.permissions = permissions
        body.deviceId = deviceId

        return safeApiCall(Dispatchers.IO, "v1/logs/permissions") {
            apiService.logPermissionsEvent(body)
        }
    }

    /**
     * All addresses in emailList go into one ReferralCreateBody; an empty list is sent as it is.
     */
    override suspend fun createReferral(emailList: List<String>): ResultWrapper<DorretoResponse<CreateReferralResponse>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)
        return safeApiCall(Dispatchers.IO, "v1/contracts/{membershipId}/sponsorship/create") {
            apiService.createReferral(currentMembershipId, ReferralCreateBody(emailList))
        }
    }

    override suspend fun drivingInfos(
        score: Double?,
        filtersQuery: List<DrivingInfoFilter>?
    ): ResultWrapper<DorretoResponse<DrivingInfos>> {
        val contract = contractsRepository.getCurrentContract()
        updateMemberShipId(contract?.membershipId)

        // Only each filter's value is sent. Example: two filters become a two-element list of
        // their values, a null filter list stays null, and an empty list stays empty.
        val filterValues = filtersQuery?.map { it.value }
        return safeApiCall(Dispatchers.IO, "v2/ma-conduite/{membershipId}") {
            // score is passed through unchanged, including null.
            apiService.drivingInfos(currentMembershipId, filterValues, score)
        }
    }

    /**
     * A challenge is addressed by its id alone; no contract lookup happens.
     */
    override suspend fun getChallengeById(challengeId: String): ResultWrapper<DorretoResponse<DorretoChallenge>> {
        return safeApiCall(Dispatchers.IO, "v1/challenge/{id}") {
            apiService.getChallengeById(challengeId)
        }
    }

    override suspend fun getChallengeReward(challengeId: String, email: String, rank: Int): ResultWrapper<DorretoResponse<DorretoChallenge>> {
        val body = ChallengeRewardBody()
        body.mail = email
        body.rank = rank
        // This method fills the body's membershipId with the member's uniqueUserId, not the
        // contract's membershipId. It falls back to an empty string when there is no contract or
        // no member, and it neither reads nor changes the stored id.
        body.membershipId = contractsRepository.getCurrentContract()?.member?.uniqueUserId ?: ""
        // challengeId is passed as its own argument, while email, rank and the user id travel in
        // the body.
        return safeApiCall(Dispatchers.IO, "v1/challenge/{id}/claim") {
            apiService.getChallengeReward(challengeId, body)
        }
    }
}
