/*
 * Represents the outcome of a Retrofit call as a success value, a generic error with optional
 * code, message and response, or a network error.
 */
package com.dorreto.rooleconnect.common.services

import retrofit2.Response

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()

    data class GenericError(val code: Int? = null, val errorMessage: String? = null, val response: Response<*>? = null, val responseBody: String? = null)
        : ResultWrapper<Nothing>()

    object NetworkError : ResultWrapper<Nothing>()

    companion object{
        const val crashErrorCode = 7777
    }
}
