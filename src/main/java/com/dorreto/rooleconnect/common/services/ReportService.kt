/*
 * Reports app failures to Firebase Crashlytics and to a Firestore-backed service, both reached
 * through IoC. A Retrofit HTTP failure is labelled by matching its request url against a list of
 * endpoint patterns. It then becomes a new exception whose message is the method, the pattern and
 * the status code, and it is recorded after the request details are written as Crashlytics custom
 * keys. General exceptions and the two missing-id reports are recorded along with membership and
 * user ids read from the current contract. In every Crashlytics path the custom keys are set
 * before recordException, so they are in place for that report; the two remaining reports skip
 * Crashlytics and forward their arguments to the Firestore service.
 */
package com.dorreto.rooleconnect.common.services

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseFirestoreService
import com.dorreto.rooleconnect.common.base.interfaces.services.IReportService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.utils.IoC
import retrofit2.HttpException

class ReportService : IReportService {
    /**
     * Declared with a getter, so IoC.resolve runs on every read rather than once and this class
     * holds no instance; each getCurrentContract() call below resolves the repository again.
     */
    private val contractsRepository: IContractsRepository
        get() = IoC.resolve<IContractsRepository>()

    /**
     * Resolved on each read, like the repository; only the two Firestore reporting methods read
     * it.
     */
    private val firestoreService: IFirebaseFirestoreService
        get() = IoC.resolve<IFirebaseFirestoreService>()

    /**
     * Makes no decision itself; all labelling and recording of Retrofit HTTP errors happens in
     * registerTypeFromUrl.
     */
    override fun reportHttpException(throwable: HttpException) {
        registerTypeFromUrl(throwable)
    }

    /**
     * Sets three string keys, each falling back to an empty string when there is no current
     * contract, member or message, then records the throwable unchanged. The current contract is
     * fetched twice, once per id, so the two ids come from separate calls.
     */
    @Suppress("LongMethod")
    override fun reportException(throwable: Throwable, isCrash: Boolean) {
        val crashContext = CustomKeysAndValues.Builder()
            .putString("membershipId", contractsRepository.getCurrentContract()?.membershipId.orEmpty())
            .putString("userId", contractsRepository.getCurrentContract()?.member?.uniqueUserId.orEmpty())
            .putString("localized-description", throwable.localizedMessage.orEmpty())
        // The isCrash key is only written when the flag is true; a false call adds no key at all
        // rather than writing false.
        if (isCrash) {
            crashContext.putBoolean("isCrash", true)
        }
        // The builder's pairs, plus isCrash when added, are applied in one call before recording
        // so they are present for this exception.
        Firebase.crashlytics.setCustomKeys(crashContext.build())
        Firebase.crashlytics.recordException(throwable)
    }

    /**
     * Uses the same membership and user keys as reportException, but the description is the
     * caller's message rather than a throwable's text.
     */
    override fun reportMelneBexMissingVehicleId(message: String) {
        Firebase.crashlytics.setCustomKeys(
            CustomKeysAndValues.Builder()
                .putString("membershipId", contractsRepository.getCurrentContract()?.membershipId.orEmpty())
                .putString("userId", contractsRepository.getCurrentContract()?.member?.uniqueUserId.orEmpty())
                .putString("localized-description", message)
                .build()
        )
        val throwable = melneBexNotificationVehicleException(message)
        // The message appears twice in the report: as the localized-description key and as the
        // recorded exception's text.
        Firebase.crashlytics.recordException(throwable)
    }

    /**
     * Mirrors reportMelneBexMissingVehicleId step for step; only the helper that builds the
     * recorded exception differs.
     */
    override fun reportMelneBexMissingTripId(message: String) {
        Firebase.crashlytics.setCustomKeys(
            CustomKeysAndValues.Builder()
                .putString("membershipId", contractsRepository.getCurrentContract()?.membershipId.orEmpty())
                .putString("userId", contractsRepository.getCurrentContract()?.member?.uniqueUserId.orEmpty())
                .putString("localized-description", message)
                .build()
        )
        val throwable = melneBexNotificationTipIdException(message)
        Firebase.crashlytics.recordException(throwable)
    }

    /**
     * MelneBex errors go to Firestore, not Crashlytics, with the beacon info attached.
     */
    override fun reportMelneBexError(
        errorType: DQErrors,
        description: String,
        idVehicle: String,
        beacon: BeaconDorreto
    ) {
        // Forwards every argument by name, with no Crashlytics keys set and no contract read; the
        // beacon is passed whole as beaconInfos.
        firestoreService.dqErrorsReport(
            errorType = errorType,
            description = description,
            idVehicle = idVehicle,
            beaconInfos = beacon
        )
    }

    /**
     * The step argument is called errorType and passed on under that name; userId and itinId come
     * from the caller, not from the current contract.
     */
    override fun reportMelneBexTrip(errorType: DQStep, userId: String, itinId: String) {
        firestoreService.dqTripReport(
            errorType = errorType,
            userId = userId,
            itinId = itinId
        )
    }

    private fun isUrl(base: String, url: String): Boolean {
        // The lazy .*? ends each match at the first closing brace, so two placeholders in one
        // pattern are cut separately. A pattern ending in a placeholder leaves an empty last
        // piece, which every url contains.
        val parts = base.split(Regex("\\{(.*?)\\}"))
        // A pattern without braces gives a single piece, so MandatoryUpdate matches any url
        // containing that text anywhere.
        return parts.all {
            url.contains(it)
        }
    }

    /**
     * Turns a pattern into the form used in report messages: v1/contracts/{membershipId}/logs
     * becomes v1/contracts/:membershipId/logs. Only patterns pass through here, so real ids from
     * the url never reach these messages.
     */
    private fun formatLogUrl(url: String): String {
        return url
            .replace("{", ":")
            .replace("}", "")
    }

    /**
     * Labels one HTTP failure and records it. Request values are read from the raw OkHttp response
     * behind the Retrofit one, and each falls back when there is no response. A when then picks
     * the message, custom keys describe the request, and the new exception is recorded.
     */
    private fun registerTypeFromUrl(throwable: HttpException) {
        val version = throwable.response()?.raw()?.request?.url?.pathSegments?.get(1).orEmpty()
        // The full url, including scheme, host and query, feeds both the matcher and the query-url
        // key. When it is empty, no pattern's pieces can be found, so the else branch labels the
        // failure.
        val url = throwable.response()?.raw()?.request?.url?.toString().orEmpty()
        val method = throwable.response()?.raw()?.request?.method.orEmpty()
        // code() is read through a nullable response and then turned into a string, so without a
        // response code holds the text null rather than an empty string.
        val code = throwable.response()?.code().toString()

        // Branches are tried top to bottom and the first isUrl hit wins. Because matching only
        // checks contained pieces, one url can fit several patterns, so reordering or inserting a
        // branch can change the label existing urls get. Each message is the method, the pattern
        // with :placeholders and the status, e.g. GET v1/init/user 404.
        val exception = when {
            // invokes exception for APIs
            isUrl("MandatoryUpdate", url) -> {
                mandatoryUpdateException(throwable, "$method ${formatLogUrl("MandatoryUpdate")} $code")
            }
            isUrl("v1/eco-driving/advices", url) -> {
                initAdvicesException(throwable, "$method ${formatLogUrl("v1/eco-driving/advices")} $code")
            }
            isUrl("v1/init/launch-app", url) -> {
                initAppLaunchException(throwable, "$method ${formatLogUrl("v1/init/launch-app")} $code")
            }
            isUrl("v1/admin/auth/generate-token", url) -> {
                adminBackDoorException(throwable, "$method ${formatLogUrl("v1/admin/auth/generate-token")} $code")
            }
            isUrl("v1/init/user", url) -> {
                initUserException(throwable, "$method ${formatLogUrl("v1/init/user")} $code")
            }
            // The real membershipId in the url is not checked; only the literal pieces on either
            // side of it must appear.
            isUrl("v1/init/contracts/{membershipId}/settings", url) -> {
                initSettingsException(throwable, "$method ${formatLogUrl("v1/init/contracts/{membershipId}/settings")} $code")
            }
            isUrl("v1/init/cgu", url) -> {
                initCguException(throwable, "$method ${formatLogUrl("v1/init/cgu")} $code")
            }
            isUrl("v1/init/politiqueConfidentialite", url) -> {
                initPolitiqueConfidentialiteException(throwable, "$method ${formatLogUrl("v1/init/politiqueConfidentialite")} $code")
            }
            isUrl("v1/init/goodDealsSurvey", url) -> {
                initGoodDealsSurveyException(throwable, "$method ${formatLogUrl("v1/init/goodDealsSurvey")} $code")
            }
            // The maintenance-book patterns share their leading pieces, and a url for one of the
            // longer ones also contains every piece of the shorter ones, so their relative order
            // decides the label.
            isUrl("v1/contracts/{membershipId}/maintenance-book/operations/{operationId}", url) -> {
                maintenanceBookOperationException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/maintenance-book/operations/{operationId}")} $code")
            }
            isUrl("v1/contracts/{membershipId}/maintenance-book/reports", url) -> {
                maintenanceBookReportsException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/maintenance-book/reports")} $code")
            }
            isUrl("v1/contracts/{membershipId}/maintenance-book/operations", url) -> {
                maintenanceBookOperationsException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/maintenance-book/operations")} $code")
            }
            isUrl("v1/contracts/{membershipId}/maintenance-book/operations/create", url) -> {
                maintenanceBookOperationCreateException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/maintenance-book/operations/create")} $code")
            }
            isUrl("v1/contracts/{membershipId}/maintenance-book", url) -> {
                maintenanceBookException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/maintenance-book")} $code")
            }
            isUrl("v1/contracts/{membershipId}/my-vehicle/set-pairing-date", url) -> {
                pairingDateException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/my-vehicle/set-pairing-date")} $code")
            }
            isUrl("v1/contracts/{membershipId}/declare-sinister", url) -> {
                disasterDeclarationException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/declare-sinister")} $code")
            }
            isUrl("v2/contracts/associate", url) -> {
                associateException(throwable, "$method ${formatLogUrl("v2/contracts/associate")} $code")
            }
            isUrl("v2/contracts/{membershipId}/good-deals/{goodDealId}", url) -> {
                goodDealsMLDetailsException(throwable, "$method ${formatLogUrl("v2/contracts/{membershipId}/good-deals/{goodDealId}")} $code")
            }
            // Reuses the helper of the v2 good-deals detail branch, so both report from the same
            // helper while their messages still differ by pattern.
            isUrl("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}", url) -> {
                goodDealsMLDetailsException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}")} $code")
            }
            isUrl("v1/contracts/{membershipId}/good-deals-auto/surveyResponse", url) -> {
                goodDealsAutoSurveyException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/good-deals-auto/surveyResponse")} $code")
            }
            isUrl("v2/contracts/{membershipId}/good-deals-ml", url) -> {
                goodDealsMLException(throwable, "$method ${formatLogUrl("v2/contracts/{membershipId}/good-deals-ml")} $code")
            }
            isUrl("v1/contracts/{membershipId}/my-garage/appointment", url) -> {
                garageAppointmentException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/my-garage/appointment")} $code")
            }
            isUrl("v1/good-deals/positions", url) -> {
                goodDealsPositionsException(throwable, "$method ${formatLogUrl("v1/good-deals/positions")} $code")
            }
            isUrl("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}/activate", url) -> {
                goodDealsAutoActivateException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}/activate")} $code")
            }
            isUrl("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}", url) -> {
                goodDealsAutoDeactivateException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/good-deals-auto/{goodDealAutoId}")} $code")
            }
            isUrl("v1/contracts/{membershipId}/good-deals-auto", url) -> {
                goodDealsAutoException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/good-deals-auto")} $code")
            }
            isUrl("v1/contracts/{membershipId}/my-glovebox/key", url) -> {
                gloveBoxKeyException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/my-glovebox/key")} $code")
            }
            isUrl("v1/contracts/{membershipId}/my-glovebox/files/{uuid}", url) -> {
                gloveBoxFileDetailsException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/my-glovebox/files/{uuid}")} $code")
            }
            isUrl("v1/contracts/{membershipId}/my-glovebox/files", url) -> {
                gloveBoxListException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/my-glovebox/files")} $code")
            }
            isUrl("v1/contracts/{membershipId}/my-vehicle/details", url) -> {
                vehicleDetailsException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/my-vehicle/details")} $code")
            }
            isUrl("v1/contracts/{membershipId}/my-vehicle/order-beacon", url) -> {
                vehicleBeaconOrderException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/my-vehicle/order-beacon")} $code")
            }
            isUrl("v2/contracts/{membershipId}/guarantees", url) -> {
                guarantiesException(throwable, "$method ${formatLogUrl("v2/contracts/{membershipId}/guarantees")} $code")
            }
            isUrl("v2/contracts/{membershipId}/guarantees/financials-compensations", url) -> {
                financialsCompensationsException(throwable, "$method ${formatLogUrl("v2/contracts/{membershipId}/guarantees/financials-compensations")} $code")
            }
            isUrl("v1/contracts/resiliation/reasons", url) -> {
                resiliationReasonException(throwable, "$method ${formatLogUrl("v1/contracts/resiliation/reasons")} $code")
            }
            isUrl("v1/contracts/{membershipId}/resiliation/request", url) -> {
                resiliationRequestException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/resiliation/request")} $code")
            }
            isUrl("v1/contracts/{membershipId}/change-address", url) -> {
                addressChangeException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/change-address")} $code")
            }
            isUrl("v1/contracts/{membershipId}/logs", url) -> {
                logEventException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/logs")} $code")
            }
            isUrl("v1/logs/permissions", url) -> {
                logPermissionException(throwable, "$method ${formatLogUrl("v1/logs/permissions")} $code")
            }
            isUrl("v1/contracts/{membershipId}/sponsorship/create", url) -> {
                referralCreateException(throwable, "$method ${formatLogUrl("v1/contracts/{membershipId}/sponsorship/create")} $code")
            }
            // This pattern ends in a placeholder, so its last piece is empty and any url
            // containing v2/ma-conduite/ matches.
            isUrl("v2/ma-conduite/{membershipId}", url) -> {
                drivingInfosException(throwable, "$method ${formatLogUrl("v2/ma-conduite/{membershipId}")} $code")
            }
            isUrl("v1/challenge/{id}", url) -> {
                getChallengeByIdException(throwable, "$method ${formatLogUrl("v1/challenge/{id}")} $code")
            }
            isUrl("v1/challenge/{id}/claim", url) -> {
                challengeRewardException(throwable, "$method ${formatLogUrl("v1/challenge/{id}/claim")} $code")
            }
            else -> {
                // No pattern matched, so the message carries the full url, with its ids and query,
                // in place of a pattern.
                othersException(throwable, "$method $url $code")
            }
        }

        // Set right before recording so the keys describe this request. The description is the
        // HTTP reason phrase from the response, or empty when there is none.
        Firebase.crashlytics.setCustomKeys(
            CustomKeysAndValues.Builder()
                .putString("membershipId", contractsRepository.getCurrentContract()?.membershipId.orEmpty())
                .putString("userId", contractsRepository.getCurrentContract()?.member?.uniqueUserId.orEmpty())
                .putString("query-param-version", version)
                .putString("query-url", url)
                .putString("query-method", method)
                .putString("query-code", code)
                .putString("localized-description", throwable.response()?.message().orEmpty())
                .build()
        )
        // Records the labelled exception, not the HttpException. Only the HttpException's own
        // cause is passed on as cause, so the HttpException itself is not in the recorded chain.
        Firebase.crashlytics.recordException(exception)
    }

    /**
     * Wraps the caller's message for the missing trip id report. The body is the same as
     * melneBexNotificationVehicleException, so only the creating method's name separates the two
     * in a recorded stack.
     */
    private fun melneBexNotificationTipIdException(key: String): MelneBexReportException {
        return MelneBexReportException(key)
    }

    private fun melneBexNotificationVehicleException(key: String): MelneBexReportException {
        return MelneBexReportException(key)
    }

    /**
     * Every helper from here to the end returns BFFReportException(key, exception.cause) and
     * nothing else. A Throwable captures the stack when it is built, by default, so the recorded
     * trace names the helper that made it, next to the message text.
     */
    private fun mandatoryUpdateException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun initAdvicesException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun initAppLaunchException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    /**
     * Reached only when the url contains v1/admin/auth/generate-token.
     */
    private fun adminBackDoorException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun initUserException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun initSettingsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun initCguException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun initPolitiqueConfidentialiteException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun initGoodDealsSurveyException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun maintenanceBookOperationsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun maintenanceBookReportsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun maintenanceBookOperationCreateException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    /**
     * Fallback helper for urls that no pattern matched; its key holds the raw url instead of a
     * pattern.
     */
    private fun othersException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun maintenanceBookOperationException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun maintenanceBookException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun pairingDateException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun disasterDeclarationException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun associateException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun goodDealsMLException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun goodDealsAutoSurveyException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun garageAppointmentException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    /**
     * Shared by two branches, the v2 good-deals detail pattern and the v1 good-deals-auto detail
     * pattern, so its reports are told apart by message only.
     */
    private fun goodDealsMLDetailsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun goodDealsPositionsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun goodDealsAutoException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun goodDealsAutoActivateException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun goodDealsAutoDeactivateException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun gloveBoxKeyException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun gloveBoxListException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun gloveBoxFileDetailsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun vehicleDetailsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun vehicleBeaconOrderException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun guarantiesException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun financialsCompensationsException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun resiliationReasonException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun resiliationRequestException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun addressChangeException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    /**
     * Serves v1/contracts/{membershipId}/logs, which needs a contract id in the url; the separate
     * v1/logs/permissions pattern goes to logPermissionException.
     */
    private fun logEventException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun logPermissionException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun referralCreateException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    private fun drivingInfosException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    /**
     * Serves the v1/challenge/{id} branch, whose pattern ends in a placeholder and so matches any
     * url containing v1/challenge/.
     */
    private fun getChallengeByIdException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }

    /**
     * Serves the v1/challenge/{id}/claim branch; its message is built from that pattern and ends
     * in /claim before the status code.
     */
    private fun challengeRewardException(exception: HttpException, key: String): BFFReportException {
        return BFFReportException(key, exception.cause)
    }
}
