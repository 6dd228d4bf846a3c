package com.dorreto.rooleconnect.common.data.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Chain of the sign-in routes of the BFF (apiAuthService): marks the request as a sign-in one, so
 * that ApiHeadersInterceptor, which runs next, sends it without a member's token (a stale one of
 * an earlier session included).
 */
class ApiAuthHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The tag is keyed by this class, the key ApiHeadersInterceptor looks up. Without the tag,
        // a stored token would be added to the sign-in request.
        val request = chain.request().newBuilder()
            .tag(ApiAuthHeadersInterceptor::class.java, this)
            .build()
        return chain.proceed(request)
    }
}
