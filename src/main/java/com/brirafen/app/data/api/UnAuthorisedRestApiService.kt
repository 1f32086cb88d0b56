package com.brirafen.app.data.api

import com.brirafen.app.data.response.login.PhoneCodeResponse
import com.brirafen.app.data.response.login.SendOtpResponse
import com.brirafen.app.data.response.login.VerifyOtpResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Calls made before the user has an auth token: login by OTP.
 */
interface UnAuthorisedRestApiService {
    // Paths are relative to the REST base URL (uploadHoroscopeImage posts to the full URL it is given).

    @GET("getPhoneCodes")
    suspend fun getPhoneCodes(): PhoneCodeResponse

    @POST("sendOtp")
    suspend fun sendOtp(@Body param: HashMap<String, Any>): SendOtpResponse

    @POST("verifyOtp")
    suspend fun verifyOtp(@Body params: HashMap<String, String>): VerifyOtpResponse

    @POST("postSession")
    suspend fun postSession(@Body params: HashMap<String, String>): ResponseBody

    @Multipart
    @POST
    suspend fun uploadHoroscopeImage(@Part file: MultipartBody.Part, @Url url: String): ResponseBody
}
