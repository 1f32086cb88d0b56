package com.brirafen.app.data.api

import androidx.lifecycle.X_2

import c9.H_2
import c9.I_2

import com.google.firebase.messaging.q_2

import d9.d_2

import java.util.concurrent.TimeUnit

import l7.n_2

import r9.a_2
import r9.c_2

object PreSignedApiService {

    /**
     * Lazy initialisation is synchronized, so concurrent first calls still build one shared
     * client.
     */
    val client: PreSignedApi by lazy {
        val logging = c_2().apply { b_2 = a_2.NONE }

        val okHttpClient = I_2(H_2().apply {
            x = d_2.b(30,TimeUnit.SECONDS) // Connection timeout
            b(30,TimeUnit.SECONDS)    // Read timeout
            b_2 = X_2(5, 5, TimeUnit.MINUTES)
            f = true
            a(logging)  // Add the logging interceptor here
        })


        val retrofit = q_2(3).apply {
            l("https://app.host.example/v1/")
            k(C9.a_2(n_2()))
            b_2 = okHttpClient
        }.n()
        retrofit.b(PreSignedApi::class.java)
    }
}
