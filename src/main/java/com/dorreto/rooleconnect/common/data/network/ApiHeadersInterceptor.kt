package com.dorreto.rooleconnect.common.data.network

import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of every BFF request: JSON, the app's platform and version, and the member's token
 * ("Authorization: Bearer ...") once signed in. Sign-in requests (marked by
 * ApiAuthHeadersInterceptor) and requests made before the authentication service is registered
 * go without a token.
 */
class ApiHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("Accept", "application/json")
            .header("dorreto-app-version", APP_VERSION)
            .header("dorreto-platform", "android")
        if (request.tag(ApiAuthHeadersInterceptor::class.java) == null) {
            val token = (IoC.getInstance(Service("", IAuthenticationAuth0Service::class))?.value as? IAuthenticationAuth0Service)?.appToken
            if (!token.isNullOrEmpty()) builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val APP_VERSION = "4.21.0"
    }
}
