package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.utils.IoC

import kotlinx.coroutines.coroutineScope

/**
 * Runs one BFF or login-host call and wraps its outcome: Success with the answer, GenericError
 * with the HTTP code, message and error body (or crashErrorCode for any other failure),
 * NetworkError when the host could not be reached. The steps are those of
 * WebApiServiceSafeApiCallClosure2, run with the registered web API service.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> safeApiCall(apiRoute: String, apiCall: suspend () -> T): ResultWrapper<T> = coroutineScope {
    val service = IoC.getInstance<IWebApiService>() as WebApiService
    WebApiServiceSafeApiCallClosure2(apiRoute, apiCall as suspend () -> Any, service).invoke(this) as ResultWrapper<T>
}
