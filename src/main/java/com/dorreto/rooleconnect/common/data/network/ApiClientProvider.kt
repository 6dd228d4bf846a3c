/*
 * Creates three Retrofit services when the object is first accessed: two for the BFF URL and one
 * for the auth URL. Both BFF services share one Gson with custom deserializers for dates and
 * several content enums, and differ only in the ApiAuthHeadersInterceptor on the auth client. The
 * auth service gets a bare client and the default Gson. Every client uses 35-second connect,
 * write, read and call timeouts.
 */
package com.dorreto.rooleconnect.common.data.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconStatusTypeDeserializer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationTypeDeserializer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceTypeDeserializer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.TypeBonPlan
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.TypeBonPlanDeserializer
import com.dorreto.rooleconnect.common.utils.GsonDateDeSerializer

import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientProvider {

    /**
     * Retrofit's baseUrl rejects a URL whose path doesn't end in "/", so these constants and any
     * property override must keep the trailing slash, or object initialization fails.
     */
    private const val BASE_URL = "https://bff.app.example/api/"
    private const val AUTH0_URL = "https://auth.app.example/"

    /**
     * Read once at start from the Java system properties "dorreto.bff.url" and
     * "dorreto.auth.url" (the start and the tests point them at the stand-in server), else the
     * constants above.
     */
    private val bffUrl: String = System.getProperty("dorreto.bff.url") ?: BASE_URL
    private val authUrl: String = System.getProperty("dorreto.auth.url") ?: AUTH0_URL

    /**
     * Must stay declared above apiService and apiAuthService, because object properties initialize
     * top to bottom and a still-null Gson makes GsonConverterFactory.create fail.
     */
    private var myGsonBuilder: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, GsonDateDeSerializer())
        .registerTypeAdapter(MaintenanceOperationType::class.java, MaintenanceOperationTypeDeserializer())
        .registerTypeAdapter(PlaceType::class.java, PlaceTypeDeserializer())
        .registerTypeAdapter(TypeBonPlan::class.java, TypeBonPlanDeserializer())
        .registerTypeAdapter(BeaconStatus::class.java, BeaconStatusTypeDeserializer())
        .create()

    val apiService: ApiService = getRetrofit(bffUrl).create(ApiService::class.java)

    /**
     * Same URL as apiService; isAuth = true adds ApiAuthHeadersInterceptor to its client.
     */
    val apiAuthService: ApiService = getRetrofit(bffUrl, isAuth = true).create(ApiService::class.java)

    /**
     * Uses the default Gson, so the custom Date and enum deserializers don't apply to its
     * responses.
     */
    val auth0Service: Auth0Service = getOpenRetrofit(authUrl).create(Auth0Service::class.java)

    /**
     * Interceptors run in the order added: ApiInterceptor, then ApiAuthHeadersInterceptor (auth
     * only), then ApiHeadersInterceptor. Each call builds a new client with its own connection
     * pool.
     */
    private fun getHttpClient(isAuth: Boolean = false): OkHttpClient {
        return if (isAuth) {
            OkHttpClient.Builder()
                .addInterceptor(ApiInterceptor())
                .connectTimeout(35L, TimeUnit.SECONDS)
                .writeTimeout(35L, TimeUnit.SECONDS)
                .readTimeout(35L, TimeUnit.SECONDS)
                .callTimeout(Duration.ofSeconds(35L))
                .addInterceptor(ApiAuthHeadersInterceptor())
                .addInterceptor(ApiHeadersInterceptor())
                .build()
        } else {
            OkHttpClient.Builder()
                .addInterceptor(ApiInterceptor())
                .connectTimeout(35L, TimeUnit.SECONDS)
                .writeTimeout(35L, TimeUnit.SECONDS)
                .readTimeout(35L, TimeUnit.SECONDS)
                .callTimeout(Duration.ofSeconds(35L))
                .addInterceptor(ApiHeadersInterceptor())
                .build()
        }
    }

    /**
     * Has no interceptors, so auth0Service requests get none of the headers the Api interceptors
     * add.
     */
    private fun getOpenHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(35L, TimeUnit.SECONDS)
            .writeTimeout(35L, TimeUnit.SECONDS)
            .readTimeout(35L, TimeUnit.SECONDS)
            .callTimeout(Duration.ofSeconds(35L))
            .build()
    }

    private fun getRetrofit(url: String, isAuth: Boolean = false): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(getHttpClient(isAuth))
            .addConverterFactory(GsonConverterFactory.create(myGsonBuilder))
            .build()
    }

    /**
     * Calling create() with no argument gives this converter its own default Gson instead of
     * myGsonBuilder.
     */
    private fun getOpenRetrofit(url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(getOpenHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
