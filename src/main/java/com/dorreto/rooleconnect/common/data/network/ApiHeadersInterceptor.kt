package com.dorreto.rooleconnect.common.data.network

import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Last of the BFF chain: every request carries the app version header (as the logo requests do),
 * and, unless ApiAuthHeadersInterceptor marked it as a sign-in request, the member's token as a
 * bearer Authorization header once there is one.
 */
class ApiHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any value already set, so the version is never sent twice.
        val builder = request.newBuilder().header("dorreto-app-version", "4.21.0")
        if (request.tag(ApiAuthHeadersInterceptor::class.java) == null) {
            // A missing service, or one of another type, gives null, and the request goes out
            // without a token.
            val auth = IoC.getInstance(Service("", IAuthenticationAuth0Service::class))?.value as? IAuthenticationAuth0Service
            // An empty token also leaves Authorization out, rather than sending "Bearer " with
            // nothing after it.
            auth?.appToken?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
        }
        return chain.proceed(builder.build())
    }
}
