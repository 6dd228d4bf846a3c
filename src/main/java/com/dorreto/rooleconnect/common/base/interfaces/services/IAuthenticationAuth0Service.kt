package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper

/**
 * Sign-in by SMS code and the app's tokens: asks for a code, trades it for tokens, renews them, signs
 * out, and leads a starting app to the right screen.
 */
interface IAuthenticationAuth0Service {
    val appToken: String
    val refreshToken: String
    var indicatif: String
    suspend fun getCode(numero: String) : ResultWrapper<PasswordlessSmsResponse>
    suspend fun getTokenWithCode(numero: String, code: String ): ResultWrapper<AuthenticateSmsUserResponse>
    /**
     * This may answer null as well as a failure, so callers must handle both. needReloadContracts
     * defaults to false.
     */
    suspend fun renewToken(refreshToken: String, needReloadContracts: Boolean = false): ResultWrapper<AuthenticateSmsUserResponse>?
    fun disconnect()
    suspend fun loadAppToken()
    fun userIsConnected()
    fun connectUser()
    fun loadingAppData()
}
