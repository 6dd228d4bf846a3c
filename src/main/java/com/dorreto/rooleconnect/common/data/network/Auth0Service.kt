package com.dorreto.rooleconnect.common.data.network

import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateRefreshTokenRequest
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserRequest
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsRequest
import com.dorreto.rooleconnect.common.data.models.auth0.PasswordlessSmsResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The login host's two routes: text a code to a number, and trade a code or a refresh token for
 * tokens. Answers are plain JSON, without the BFF envelope.
 */
interface Auth0Service {
    /**
     * Sends the SMS code to the number in the body. Nothing here signs the member in.
     */
    @POST("passwordless/start")
    suspend fun getCode(@Body body: PasswordlessSmsRequest): PasswordlessSmsResponse

    @POST("oauth/token")
    suspend fun getToken(@Body body: AuthenticateSmsUserRequest): AuthenticateSmsUserResponse

    /**
     * Uses the same route as getToken. The body makes it a refresh-token exchange instead of a
     * code exchange, and the answer has the same shape.
     */
    @POST("oauth/token")
    suspend fun refreshToken(@Body body: AuthenticateRefreshTokenRequest): AuthenticateSmsUserResponse
}
