package com.dorreto.rooleconnect.common.data.network

import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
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
import com.dorreto.rooleconnect.common.data.models.bff.body.UpdateMaintenanceBookBody
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.CreateReferralResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoActivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoDeactivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DorretoBaseContent
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DorretoChallenge
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DrivingInfos
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentDigitalizedResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GoodDealCustomLinkResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GoodDealsSurveyResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.InitGoodDealsSurvey
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.LogPermissionsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceBook
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.OrderBeaconResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ResiliationResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealersList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsPositionsList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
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
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The BFF's routes, one per call WebApiService makes. Paths are the route labels WebApiService
 * and ReportService use; every answer but MandatoryUpdate comes in the {data, errors} envelope.
 */
interface ApiService {
    /**
     * Paths have no leading slash, so each one resolves under the base URL's path; a leading "/"
     * would drop that path.
     */
    @POST("v2/contracts/associate")
    suspend fun associateContract(@Body body: AssociateContratBody): DorretoResponse<Contract>

    @POST("v1/contracts/{membershipId}/declare-sinister")
    suspend fun disasterDeclaration(@Body body: DisasterBody, @Path("membershipId") membershipId: String): DorretoResponse<DorretoBaseContent>

    @POST("v1/admin/auth/generate-token")
    suspend fun backDoor(@Body body: BackDoorTokenBody): DorretoResponse<AuthenticateSmsUserResponse>

    /**
     * Takes no argument: nothing in the route names a user or a contract.
     */
    @GET("v1/init/user")
    suspend fun initAccount(): DorretoResponse<InitAccount>

    @GET("v1/init/contracts/{membershipId}/settings")
    suspend fun initAccountSettings(@Path("membershipId") membershipId: String): DorretoResponse<AccountSettings>

    @GET("v1/eco-driving/advices")
    suspend fun initAdvices(): DorretoResponse<InitAdvices>

    @GET("v1/init/launch-app")
    suspend fun initAppLaunch(): DorretoResponse<InitAppLaunch>

    @GET("v1/init/cgu")
    suspend fun initCgu(): DorretoResponse<InitLegales>

    @GET("v1/init/politiqueConfidentialite")
    suspend fun initPolitiqueConfidentialite(): DorretoResponse<InitLegales>

    /**
     * Unlike the contract routes, membershipId goes in the query string here:
     * ...?membershipId=<id>.
     */
    @GET("v1/init/goodDealsSurvey")
    suspend fun initGoodDealsSurvey(@Query("membershipId") membershipId: String): DorretoResponse<InitGoodDealsSurvey>

    @POST("v1/contracts/{membershipId}/my-vehicle/set-pairing-date")
    suspend fun postPairingDate(@Body body: PairingBody, @Path("membershipId") membershipId: String): DorretoResponse<DorretoBaseContent>

    @POST("v1/contracts/{membershipId}/change-service-permission")
    suspend fun postServiceActivation(@Body body: ServiceActivationBody, @Path("membershipId") membershipId: String): DorretoResponse<DorretoBaseContent>

    @GET("v1/contracts/{membershipId}/maintenance-book/operations")
    suspend fun maintenanceBookOperations(@Path("membershipId") membershipId: String): DorretoResponse<OperationsResponse>

    /**
     * data is a JSON array here, so the envelope's type argument is a List.
     */
    @GET("v1/contracts/{membershipId}/my-vehicle/indicators")
    suspend fun vehicleIndicators(@Path("membershipId") membershipId: String): DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator>>

    /**
     * Eligibility is read with GET and activation is posted without a body; both answer a
     * SohResponse.
     */
    @GET("v1/contracts/{membershipId}/my-vehicle/soh/eligibility")
    suspend fun vehicleSohEligibility(@Path("membershipId") membershipId: String): DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>

    @POST("v1/contracts/{membershipId}/my-vehicle/soh/activation")
    suspend fun vehicleSohActivation(@Path("membershipId") membershipId: String): DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>

    /**
     * The generated report comes back as a GloveBoxFile, the type the glove-box routes also
     * return.
     */
    @POST("v1/contracts/{membershipId}/maintenance-book/vehicle-report")
    suspend fun vehicleReport(@Body body: com.dorreto.rooleconnect.common.data.models.bff.body.VehicleReportBody, @Path("membershipId") membershipId: String): DorretoResponse<GloveBoxFile>

    @GET("v1/contracts/{membershipId}/maintenance-book/reports")
    suspend fun maintenanceBookReports(@Path("membershipId") membershipId: String): DorretoResponse<EquipmentsReports>

    @POST("v1/contracts/{membershipId}/maintenance-book/operations/create")
    suspend fun operationCreation(@Body body: OperationCreateBody, @Path("membershipId") membershipId: String): DorretoResponse<MaintenanceOperation>

    /**
     * Deletion sends no body; the operation is named by its id in the path.
     */
    @DELETE("v1/contracts/{membershipId}/maintenance-book/operations/{operationId}")
    suspend fun operationDeletion(@Path("membershipId") membershipId: String, @Path("operationId") operationId: String): DorretoResponse<DorretoBaseContent>

    /**
     * Edition reuses the creation body with PUT on the operation's id; both answer a
     * MaintenanceOperation.
     */
    @PUT("v1/contracts/{membershipId}/maintenance-book/operations/{operationId}")
    suspend fun operationEdition(@Body body: OperationCreateBody, @Path("membershipId") membershipId: String, @Path("operationId") operationId: String): DorretoResponse<MaintenanceOperation>

    @GET("v1/contracts/{membershipId}/maintenance-book")
    suspend fun maintenanceBook(@Path("membershipId") membershipId: String): DorretoResponse<MaintenanceBook>

    /**
     * The book update answers with a MaintenanceOperation, not a MaintenanceBook.
     */
    @PUT("v1/contracts/{membershipId}/maintenance-book")
    suspend fun maintenanceBookUpdate(@Body body: UpdateMaintenanceBookBody, @Path("membershipId") membershipId: String): DorretoResponse<MaintenanceOperation>

    /** Plain JSON {mandatoryUpdate, storeUrl}, without the envelope. */
    @GET("MandatoryUpdate")
    suspend fun mandatoryUpdate(): MandatoryUpdate

    /**
     * Same answer type as getHomeMLGoodDeals; only the route differs.
     */
    @GET("v2/contracts/{membershipId}/good-deals-ml")
    suspend fun getGoodDeals(@Path("membershipId") membershipId: String): DorretoResponse<DealsResponse>

    @GET("v2/contracts/{membershipId}/good-deals/appHomePlans")
    suspend fun getHomeMLGoodDeals(@Path("membershipId") membershipId: String): DorretoResponse<DealsResponse>

    /**
     * The path placeholder here is {id}, bound from goodDealId.
     */
    @GET("v2/contracts/{membershipId}/good-deals/generate-custom-link/{id}")
    suspend fun goodDealCustomLink(@Path("membershipId") membershipId: String, @Path("id") goodDealId: String): DorretoResponse<GoodDealCustomLinkResponse>

    @GET("v2/contracts/{membershipId}/good-deals/{goodDealId}")
    suspend fun getGoodDealById(@Path("membershipId") membershipId: String, @Path("goodDealId") goodDealId: String): DorretoResponse<Deal>

    /**
     * Like activation and deactivation, this sends a non-null distributorId in the query next to
     * the deal id in the path.
     */
    @GET("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}")
    suspend fun goodAutoDealById(@Path("membershipId") membershipId: String, @Path("goodDealAutoId") goodDealAutoId: String, @Query("distributorId") distributorId: String): DorretoResponse<AutoDeal>

    @POST("v1/contracts/{membershipId}/good-deals-auto/surveyResponse")
    suspend fun goodDealsSurveyResponse(@Path("membershipId") membershipId: String, @Body body: SurveyResponseBody): DorretoResponse<GoodDealsSurveyResponse>

    @POST("v1/contracts/{membershipId}/my-garage/appointment")
    suspend fun garageAppointment(@Path("membershipId") membershipId: String, @Body body: AppointmentBody): DorretoResponse<GarageAppointmentResponse>

    @POST("v1/contracts/{membershipId}/my-garage/digitalized-appointment")
    suspend fun garageAppointmentDigitalised(@Path("membershipId") membershipId: String, @Body body: AppointmentDigitalizedBody): DorretoResponse<GarageAppointmentDigitalizedResponse>

    @GET("v1/contracts/{membershipId}/good-deals-auto")
    suspend fun autoGoodDeals(@Path("membershipId") membershipId: String): DorretoResponse<GoodDealAutoResponse>

    /**
     * Activation is a POST on .../activate, while deactivation is a DELETE on the deal's own path
     * with the same distributorId query.
     */
    @POST("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}/activate")
    suspend fun activateAutoDeal(@Path("membershipId") membershipId: String, @Path("goodDealAutoId") goodDealAutoId: String, @Query("distributorId") distributorId: String): DorretoResponse<DealAutoActivateResponse>

    @DELETE("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}")
    suspend fun deactivateAutoDeal(@Path("membershipId") membershipId: String, @Path("goodDealAutoId") goodDealAutoId: String, @Query("distributorId") distributorId: String): DorretoResponse<DealAutoDeactivateResponse>

    @GET("v1/good-deals/positions")
    suspend fun dealsPositions(): DorretoResponse<DealsPositionsList>

    /**
     * Doubles go out as their Kotlin text, e.g. 48.85, in the latitude and longitude queries.
     */
    @GET("v1/contracts/{membershipId}/my-garage/distributors/map")
    suspend fun garageDistributors(@Path("membershipId") memberShipId: String, @Query("latitude") latitude: Double, @Query("longitude") longitude: Double): DorretoResponse<DealersList>

    /**
     * Same route as garageDistributors; radius is the only extra query.
     */
    @GET("v1/contracts/{membershipId}/my-garage/distributors/map")
    suspend fun garageDistributorsRadius(@Path("membershipId") memberShipId: String, @Query("latitude") latitude: Double, @Query("longitude") longitude: Double, @Query("radius") radius: Int): DorretoResponse<DealersList>

    /**
     * data is typed Unit, so only the envelope's errors carry information.
     */
    @PUT("v1/contracts/{membershipId}/my-garage/attacheddealership/{dealershipId}")
    suspend fun garageDistributorsChange(@Path("membershipId") membershipId: String, @Path("dealershipId") dealershipId: String, @Body body: GarageChangeBody): DorretoResponse<Unit>

    @GET("v1/contracts/{membershipId}/my-vehicle/details")
    suspend fun vehicleDetails(@Path("membershipId") membershipId: String): DorretoResponse<VehicleDorreto>

    /**
     * Creation, listing and deletion of glove-box files share the contract's my-glovebox path;
     * deletion names the file by uuid.
     */
    @POST("v1/contracts/{membershipId}/my-glovebox/files")
    suspend fun createGloveBoxFile(@Path("membershipId") membershipId: String, @Body body: GloveBoxCreateBody): DorretoResponse<GloveBoxFile>

    @GET("v1/contracts/{membershipId}/my-glovebox/key")
    suspend fun getGloveBoxEncryptionKey(@Path("membershipId") membershipId: String): DorretoResponse<GloveBoxEncryptionKey>

    @GET("v1/contracts/{membershipId}/my-glovebox/files")
    suspend fun listGloveBoxFiles(@Path("membershipId") membershipId: String): DorretoResponse<GloveBoxFilesList>

    @DELETE("v1/contracts/{membershipId}/my-glovebox/files/{uuid}")
    suspend fun deleteGloveBoxFile(@Path("membershipId") membershipId: String, @Path("uuid") uuid: String): DorretoResponse<GloveBoxFileDelete>

    /**
     * The v2 route answers groups of Guarantee, while the v1 garanties route answers
     * GarantieCatagory groups for the insurance screens.
     */
    @GET("v2/contracts/{membershipId}/guarantees")
    suspend fun listGuarantees(@Path("membershipId") membershipId: String): DorretoResponse<GuaranteesList>

    @GET("v2/contracts/{membershipId}/guarantees/financials-compensations")
    suspend fun financialsCompensations(@Path("membershipId") membershipId: String): DorretoResponse<FinancialCompensationCeilingResponse>

    /**
     * data is a bare JSON array of groups, not an object wrapping them.
     */
    @GET("v1/contracts/{membershipId}/garanties")
    suspend fun garanties(@Path("membershipId") membershipId: String): DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieCatagory>>

    /**
     * Disasters also come as a bare list in data.
     */
    @GET("v1/contracts/{membershipId}/sinistres")
    suspend fun memberDisasters(@Path("membershipId") membershipId: String): DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster>>

    @POST("v1/contracts/{membershipId}/my-vehicle/order-beacon")
    suspend fun orderBeacon(@Path("membershipId") membershipId: String): DorretoResponse<OrderBeaconResponse>

    @GET("v1/contracts/resiliation/reasons")
    suspend fun listResiliationsReasons(): DorretoResponse<ResiliationsReasonsList>

    /**
     * The reason goes in the query (?reasonId=...), and the POST has no body.
     */
    @POST("v1/contracts/{membershipId}/resiliation/request")
    suspend fun resiliationRequest(@Path("membershipId") membershipId: String, @Query("reasonId") reasonId: String): DorretoResponse<ResiliationResponse>

    @PUT("v1/contracts/{membershipId}/change-address")
    suspend fun updateAddress(@Path("membershipId") membershipId: String, @Body body: AddressUpdateBody): DorretoResponse<UserDorreto>

    /**
     * actionTag is sent in the query and the metadata in the body; data is a Boolean.
     */
    @POST("v1/contracts/{membershipId}/logs")
    suspend fun logEvent(@Path("membershipId") membershipId: String, @Query("actionTag") actionTag: String, @Body body: LogMetadataBody): DorretoResponse<Boolean>

    /**
     * Not under a contract path; the body alone carries the permissions state.
     */
    @POST("v1/logs/permissions")
    suspend fun logPermissionsEvent(@Body body: LogPermissionsBody): DorretoResponse<LogPermissionsResponse>

    @POST("v1/contracts/{membershipId}/sponsorship/create")
    suspend fun createReferral(@Path("membershipId") membershipId: String, @Body body: ReferralCreateBody): DorretoResponse<CreateReferralResponse>

    /**
     * Retrofit repeats a list query once per element: filters [a, b] sends filters=a&filters=b. A
     * null filters or score leaves that parameter out.
     */
    @GET("v2/ma-conduite/{membershipId}")
    suspend fun drivingInfos(@Path("membershipId") membershipId: String, @Query("filters") filters: List<String>?, @Query("score") score: Double?): DorretoResponse<DrivingInfos>

    /**
     * Challenges are keyed by their own id, not by membershipId.
     */
    @GET("v1/challenge/{id}")
    suspend fun getChallengeById(@Path("id") challengeId: String): DorretoResponse<DorretoChallenge>

    /**
     * Claiming posts a body on the same challenge id and answers a DorretoChallenge.
     */
    @POST("v1/challenge/{id}/claim")
    suspend fun getChallengeReward(@Path("id") challengeId: String, @Body body: ChallengeRewardBody): DorretoResponse<DorretoChallenge>
}
