/*
 * Retrofit interface that PUTs raw body bytes to a per-call URL and returns the unparsed response.
 */
package com.brirafen.app.data.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface PreSignedApi {

    @PUT
    suspend fun uploadToPreSignedURL(@Url url: String, @Body imageData: RequestBody): Response<ResponseBody>

}
