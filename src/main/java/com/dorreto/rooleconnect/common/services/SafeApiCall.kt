package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.utils.IoC

import kotlinx.coroutines.coroutineScope

/**
 * One BFF or sign-in call: logs its route, wraps its answer in Success, and turns its failure into
 * GenericError (HTTP status, message, error body) or NetworkError, as WebApiServiceSafeApiCallClosure2
 * does with the app's WebApiService (the IoC container's single instance).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> safeApiCall(apiRoute: String, apiCall: suspend () -> T): ResultWrapper<T> = coroutineScope {
    // The cast needs the IoC container to hold WebApiService itself. Any other IWebApiService
    // implementation throws ClassCastException here.
    val service = IoC<IWebApiService>() as WebApiService
    // Both casts are unchecked because T is erased. A wrong type only shows where the caller uses
    // the value.
    WebApiServiceSafeApiCallClosure2(apiRoute, apiCall as suspend () -> Any, service).invoke(this) as ResultWrapper<T>
}
