package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.app.DrivingInfoFilter
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsResponse
import com.dorreto.rooleconnect.common.data.models.bff.body.AddressUpdateBody
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentBody
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentDigitalizedBody
import com.dorreto.rooleconnect.common.data.models.bff.body.GloveBoxCreateBody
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
import java.util.Date
import com.dorreto.rooleconnect.common.services.ResultWrapper

/**
 * The BFF and login host calls; every call answers a ResultWrapper (Success, GenericError with the
 * HTTP code and body, or NetworkError).
 */
interface IWebApiService {
    /**
     * Both the contract number and the registration are needed to tie a contract to the member.
     */
    suspend fun associateContract(contractNumber: String, immatriculation: String): ResultWrapper<DorretoResponse<Contract>>
    /**
     * The event date is a java.util.Date. Its conversion for the request is left to the
     * implementation.
     */
    suspend fun disaterDeclaration(typeEvenement: String, dateEvenement: Date, commentaire: String): ResultWrapper<DorretoResponse<DorretoBaseContent>>
    /**
     * The login host calls (getCode, getToken, refreshToken) answer their models bare, not inside
     * a DorretoResponse.
     */
    suspend fun getCode(numero: String): ResultWrapper<PasswordlessSmsResponse>
    suspend fun getToken(numero: String, code: String): ResultWrapper<AuthenticateSmsUserResponse>
    /**
     * Unlike getToken, the same auth response comes back inside a DorretoResponse.
     */
    suspend fun getBackDoorToken(numero: String, code: String): ResultWrapper<DorretoResponse<AuthenticateSmsUserResponse>>
    /**
     * Takes the refresh token stored by ISharedPrefsService.registerRefreshToken.
     */
    suspend fun refreshToken(refreshToken: String): ResultWrapper<AuthenticateSmsUserResponse>
    suspend fun initAccount(): ResultWrapper<DorretoResponse<InitAccount>>
    suspend fun initAccountSettings(): ResultWrapper<DorretoResponse<AccountSettings>>
    suspend fun initAdvices(): ResultWrapper<DorretoResponse<InitAdvices>>
    suspend fun initAppLaunch(): ResultWrapper<DorretoResponse<InitAppLaunch>>
    /**
     * getCgu and getPolitiqueConfiguration both answer InitLegales, so callers must know which
     * text they asked for.
     */
    suspend fun getCgu(): ResultWrapper<DorretoResponse<InitLegales>>
    suspend fun getPolitiqueConfiguration(): ResultWrapper<DorretoResponse<InitLegales>>
    suspend fun getGoodDealsSurvey(): ResultWrapper<DorretoResponse<InitGoodDealsSurvey>>
    suspend fun postPairing(id: String): ResultWrapper<DorretoResponse<DorretoBaseContent>>
    /**
     * One call for every tutorial service: the type picks it and value turns it on or off.
     */
    suspend fun activateService(type: TutoType, value: Boolean): ResultWrapper<DorretoResponse<DorretoBaseContent>>
    suspend fun maintenanceBookOperations(): ResultWrapper<DorretoResponse<OperationsResponse>>
    suspend fun maintenanceBookReports(): ResultWrapper<DorretoResponse<EquipmentsReports>>
    suspend fun vehicleIndicators(): ResultWrapper<DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator>>>
    /**
     * Eligibility and activation answer the same SohResponse type.
     */
    suspend fun vehicleSohEligibility(): ResultWrapper<DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>>
    suspend fun vehicleSohActivation(): ResultWrapper<DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>>
    /**
     * Mileage and price are nullable Strings, so an operation can be saved without either.
     */
    suspend fun maintenanceOperationCreate(mileage: String?, categoryIds: List<String>, name: String, date: Date, operationType: MaintenanceOperationType, placeType: PlaceType, distributorId: String, details: String, price: String?, invoices: List<GloveBoxFile>): ResultWrapper<DorretoResponse<MaintenanceOperation>>
    suspend fun maintenanceOperationDeletion(operationId: String): ResultWrapper<DorretoResponse<DorretoBaseContent>>
    /**
     * Takes the same fields as maintenanceOperationCreate plus the operation's id; every field is
     * sent again, not just the changed ones.
     */
    suspend fun maintenanceOperationEdition(operationId: String, mileage: String?, categoryIds: List<String>, name: String, date: Date, operationType: MaintenanceOperationType, placeType: PlaceType, distributorId: String, details: String, price: String?, invoices: List<GloveBoxFile>): ResultWrapper<DorretoResponse<MaintenanceOperation>>
    suspend fun maintenanceBook(): ResultWrapper<DorretoResponse<MaintenanceBook>>
    /** Generates the vehicle report PDF (a glove-box file). */
    suspend fun vehicleReport(body: com.dorreto.rooleconnect.common.data.models.bff.body.VehicleReportBody): ResultWrapper<DorretoResponse<GloveBoxFile>>
    /**
     * The mileage goes as a String, like the operation mileages above.
     */
    suspend fun maintenanceBookUpdateKilometer(value: String): ResultWrapper<DorretoResponse<MaintenanceOperation>>
    suspend fun maintenanceBookUpdateNotifications(value: Boolean): ResultWrapper<DorretoResponse<MaintenanceOperation>>
    /**
     * Answers MandatoryUpdate bare, without the DorretoResponse wrapper the other BFF calls use.
     */
    suspend fun mandatoryUpdate(): ResultWrapper<MandatoryUpdate>
    suspend fun getGoodDeals(): ResultWrapper<DorretoResponse<DealsResponse>>
    suspend fun getHomeMLGoodDeals(): ResultWrapper<DorretoResponse<DealsResponse>>
    suspend fun getGoodDealCustomLink(goodDealId: String): ResultWrapper<DorretoResponse<GoodDealCustomLinkResponse>>
    suspend fun getGoodDealById(goodDealId: String): ResultWrapper<DorretoResponse<Deal>>
    /**
     * An auto deal is named by its id together with a distributor id. Activating and deactivating
     * below take the same pair.
     */
    suspend fun getAutoDealById(goodDealAutoId: String, distributorId: String): ResultWrapper<DorretoResponse<AutoDeal>>
    suspend fun goodDealsSurveyResponse(surveyResponse: SurveyResponseBody): ResultWrapper<DorretoResponse<GoodDealsSurveyResponse>>
    suspend fun garageAppointment(appointmentBody: AppointmentBody): ResultWrapper<DorretoResponse<GarageAppointmentResponse>>
    suspend fun garageAppointmentDigitalised(appointmentBody: AppointmentDigitalizedBody): ResultWrapper<DorretoResponse<GarageAppointmentDigitalizedResponse>>
    suspend fun getGoodDealsAuto(): ResultWrapper<DorretoResponse<GoodDealAutoResponse>>
    suspend fun activateGoodDealAuto(goodDealAutoId: String, distributorId: String): ResultWrapper<DorretoResponse<DealAutoActivateResponse>>
    suspend fun deactivateGoodDealAuto(goodDealAutoId: String, distributorId: String): ResultWrapper<DorretoResponse<DealAutoDeactivateResponse>>
    suspend fun listGoodDealsPositions(): ResultWrapper<DorretoResponse<DealsPositionsList>>
    /**
     * radius is nullable; a null radius leaves the search range to the backend.
     */
    suspend fun listDistributors(latitude: Double, longitude: Double, radius: Int?): ResultWrapper<DorretoResponse<DealersList>>
    /**
     * Answers DorretoResponse<Unit>, so success carries no content.
     */
    suspend fun changeDistributors(dealerId: String, reason: String, comment: String): ResultWrapper<DorretoResponse<Unit>>
    suspend fun getVehicleDetails(): ResultWrapper<DorretoResponse<VehicleDorreto>>
    /**
     * The vehicle of the given contract, where getVehicleDetails takes no contract id.
     */
    suspend fun getVehicleDetailsForIdContract(contractId: String): ResultWrapper<DorretoResponse<VehicleDorreto>>
    suspend fun createGloveBoxFile(gloveBoxFile: GloveBoxCreateBody): ResultWrapper<DorretoResponse<GloveBoxFile>>
    suspend fun getGloveBoxEncryptionKey(): ResultWrapper<DorretoResponse<GloveBoxEncryptionKey>>
    suspend fun listGloveBoxFiles(): ResultWrapper<DorretoResponse<GloveBoxFilesList>>
    suspend fun deleteGloveBoxFile(uuid: String): ResultWrapper<DorretoResponse<GloveBoxFileDelete>>
    suspend fun listGuarantees(): ResultWrapper<DorretoResponse<GuaranteesList>>
    suspend fun financialsCompensations(): ResultWrapper<DorretoResponse<FinancialCompensationCeilingResponse>>
    /** The insurance tab's guarantees, by category. */
    suspend fun garanties(): ResultWrapper<DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieCatagory>>>
    /** The member's declared disasters with their guarantee files. */
    suspend fun memberDisasters(): ResultWrapper<DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster>>>
    suspend fun orderBeacon(): ResultWrapper<DorretoResponse<OrderBeaconResponse>>
    suspend fun listResiliationsReasons(): ResultWrapper<DorretoResponse<ResiliationsReasonsList>>
    suspend fun resiliationRequest(reasonId: String): ResultWrapper<DorretoResponse<ResiliationResponse>>
    suspend fun updateAddress(addressUpdateBody: AddressUpdateBody): ResultWrapper<DorretoResponse<UserDorreto>>
    /**
     * Answers a Boolean inside the DorretoResponse.
     */
    suspend fun logEvent(actionTag: String): ResultWrapper<DorretoResponse<Boolean>>
    /**
     * The device id is sent with the permission states, so each device is logged on its own.
     */
    suspend fun logPermissionsStatus(permissions: LogPermissions, deviceId: String): ResultWrapper<DorretoResponse<LogPermissionsResponse>>
    suspend fun createReferral(emailList: List<String>): ResultWrapper<DorretoResponse<CreateReferralResponse>>
    /**
     * score and filters are both nullable, so the call works without either.
     */
    suspend fun drivingInfos(score: Double?, filtersQuery: List<DrivingInfoFilter>?): ResultWrapper<DorretoResponse<DrivingInfos>>
    suspend fun getChallengeById(challengeId: String): ResultWrapper<DorretoResponse<DorretoChallenge>>
    /**
     * The reward is claimed with an email and the rank, not with the challenge id alone.
     */
    suspend fun getChallengeReward(challengeId: String, email: String, rank: Int): ResultWrapper<DorretoResponse<DorretoChallenge>>
}
