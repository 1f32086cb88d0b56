/*
 * Lazily builds, on first access, one shared Retrofit client for PreSignedApi over OkHttp with
 * 30-second connect and read timeouts.
 */
package com.brirafen.app.data.api

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PreSignedApiService {

    val client: PreSignedApi by lazy {
        // Level NONE makes this interceptor log nothing.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(30,TimeUnit.SECONDS) // Connection timeout
            readTimeout(30,TimeUnit.SECONDS)    // Read timeout
            // Keeps at most 5 idle connections, each for up to 5 minutes.
            connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
            retryOnConnectionFailure(true)
            addInterceptor(logging)  // Add the logging interceptor here
        }.build()


        val retrofit = Retrofit.Builder().apply {
            // An absolute @Url argument replaces this base; a relative one resolves against it.
            baseUrl("https://app.host.example/v1/")
            addConverterFactory(GsonConverterFactory.create(Gson()))
            client(okHttpClient)
        }.build()
        retrofit.create(PreSignedApi::class.java)
    }
}
