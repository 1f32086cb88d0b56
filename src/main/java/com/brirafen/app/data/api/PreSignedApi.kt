package com.brirafen.app.data.api

import B9.T_2

import c9.M_2

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface PreSignedApi {

    @PUT
    suspend fun uploadToPreSignedURL(@Url url: String, @Body imageData: M_2): T_2<c9.T_2>

}
