package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.repository.IAuthRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * Sign-in by SMS code through the login host (the backend for the test accounts' back door).
 */
class AuthRepository : IAuthRepository {
    private val webApiService: IWebApiService by IoC

    override suspend fun getCode(numero: String): ResultWrapper<PasswordlessSmsResponse> = webApiService.getCode(numero)

    override suspend fun getToken(numero: String, code: String): ResultWrapper<AuthenticateSmsUserResponse> =
        webApiService.getToken(numero, code)

    /**
     * The back door answers inside the BFF envelope (DorretoResponse), while getToken's answer
     * comes plain from the login host.
     */
    override suspend fun getBackDoorToken(numero: String, code: String): ResultWrapper<DorretoResponse<AuthenticateSmsUserResponse>> =
        webApiService.getBackDoorToken(numero, code)

    /**
     * Trades a refresh token for a new token set, with the same response type as the SMS sign-in.
     */
    override suspend fun refreshToken(refreshToken: String): ResultWrapper<AuthenticateSmsUserResponse> =
        webApiService.refreshToken(refreshToken)
}
