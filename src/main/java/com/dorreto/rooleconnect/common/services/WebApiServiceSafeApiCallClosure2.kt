/*
 * Wraps one web API call as a suspend function that takes a CoroutineScope. It logs the route,
 * runs the call and returns the value as Success, or turns any thrown error into a ResultWrapper
 * instead of rethrowing it.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import java.io.IOException

import kotlinx.coroutines.CoroutineScope

import retrofit2.HttpException

internal class WebApiServiceSafeApiCallClosure2(
    private val apiRoute: String,
    private val apiCall: suspend () -> Any,
    private val service: WebApiService
) : suspend (CoroutineScope) -> ResultWrapper<*> {
    override suspend fun invoke(scope: CoroutineScope): ResultWrapper<*> {
        try {
            DorretoLogger.log(
                "BffLog",
                apiRoute,
                DorretoLogType.BFF
            )
            return ResultWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            // Runs for every kind of failure, before the error is classified.
            service.settingsRepository.updateToNowFirstError()

            // HTTP errors keep the server's status code and response, IOExceptions become
            // NetworkError, and anything else becomes GenericError with the fixed code 7777 and
            // the throwable's message, which may be null.
            return when (throwable) {
                is HttpException -> {
                    // The report is sent only when app settings exist and activateReport is true;
                    // the error body is read into a string for the result.
                    if (service.settingsRepository.getAppSettings()?.activateReport == true) service.reportService.reportHttpException(throwable)
                    ResultWrapper.GenericError(throwable.code(), throwable.message(), throwable.response(), throwable.response()?.errorBody()?.string())
                }
                is IOException -> ResultWrapper.NetworkError
                else -> ResultWrapper.GenericError(7777, throwable.message)
            }
        }
    }
}
