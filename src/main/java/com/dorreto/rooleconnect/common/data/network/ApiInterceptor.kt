package com.dorreto.rooleconnect.common.data.network

import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import okhttp3.Interceptor
import okhttp3.Response

/**
 * First of the BFF chain: logs each exchange (method, path, status, time taken) as a BFF log.
 * A failed exchange is logged, then its exception goes on to the caller unchanged.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The time covers the rest of the chain up to the response; reading the body comes later
        // and is not counted.
        val start = System.currentTimeMillis()
        // Only the path is logged; encodedPath leaves the query string out.
        val line = "${request.method} ${request.url.encodedPath}"
        try {
            val response = chain.proceed(request)
            DorretoLogger.log("BffLog", "$line ${response.code} ${System.currentTimeMillis() - start}ms", DorretoLogType.BFF)
            return response
        } catch (exception: Exception) {
            DorretoLogger.log("BffLog", "$line failed: ${exception.message}", DorretoLogType.BFF)
            throw exception
        }
    }
}
