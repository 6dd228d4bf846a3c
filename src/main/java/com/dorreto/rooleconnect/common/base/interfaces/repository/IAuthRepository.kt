package com.dorreto.rooleconnect.common.base.interfaces.repository

import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper

/**
 * Sign-in by SMS code: asks for a code, trades it for tokens, refreshes them.
 */
interface IAuthRepository {
    suspend fun getCode(numero: String): ResultWrapper<PasswordlessSmsResponse>
    suspend fun getToken(numero: String, code: String): ResultWrapper<AuthenticateSmsUserResponse>

    /**
     * Test accounts' sign-in through the backend instead of the login host.
     */
    suspend fun getBackDoorToken(numero: String, code: String): ResultWrapper<DorretoResponse<AuthenticateSmsUserResponse>>
    /**
     * This takes the refresh token from an earlier sign-in and answers new tokens in the same form
     * as getToken.
     */
    suspend fun refreshToken(refreshToken: String): ResultWrapper<AuthenticateSmsUserResponse>
}
