package com.brirafen.app.data

import android.util.Log
import app.billing.AppInfoProvider
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.DownloaderService
import com.brirafen.app.data.api.UnAuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.AppLaunchResponse
import com.brirafen.app.data.model.ErrorResponse
import com.brirafen.app.data.response.trivia.AcceptTriviaRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.util.HashMap

class Repository(
    val appInfo: AppInfoProvider,
    private val unAuthorisedRestApiService: UnAuthorisedRestApiService,
    val authorisedRestApiService: AuthorisedRestApiService,
    private val downloaderService: DownloaderService,
) {

    // Reads the server's error body into an ErrorResponse; falls back to generic errors.
    private fun parseErrorBody(e: Throwable): ErrorResponse {
        return try {
            val httpException = e as? HttpException
            // string() reads the body stream, so the error body can be read only once. Anything
            // other than an HttpException leaves this null.
            val errorBodyString = httpException?.response()?.errorBody()?.string()
            val gson = Gson()
            // Gson returns null for a null string, which gives the generic "Unknown Error".
            // Malformed JSON throws instead and lands in the catch below.
            gson.fromJson(errorBodyString, ErrorResponse::class.java)
                ?: ErrorResponse("Unknown Error", "An unknown error occurred", false)
        } catch (parseException: Exception) {
            // The last flag is true only on this path, where the error body could not be parsed.
            ErrorResponse("Network Error", "Failed to fetch data from the server", true)
        }
    }

    /**
     * Every call emits Loading first and then exactly one Success or Error. The flow is cold, so
     * each collection calls the server again.
     */
    fun appLaunch(): Flow<ApiResponse<AppLaunchResponse>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<AppLaunchResponse> = try {
            val response = authorisedRestApiService.appLaunch()
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(result)
    }

    fun activateAccount(): Flow<ApiResponse<JsonObject>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<JsonObject> = try {
            val response = authorisedRestApiService.activateAccount()
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(result)
    }

    fun acceptInvite(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<ResponseBody> = try {
            val response = authorisedRestApiService.acceptInvite(params)
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(result)
    }

    fun acceptTriviaInvite(params: HashMap<String, String>): Flow<ApiResponse<AcceptTriviaRequest>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<AcceptTriviaRequest> = try {
            val response = authorisedRestApiService.acceptTriviaInvite(params)
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            Log.e("TAG", "acceptTriviaInvite: " + e.message)
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(result)
    }

    fun checkAudioChannelStatus(channelName: String): Flow<ApiResponse<Boolean>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<Boolean> = try {
            // If the reply has no usable "status" value, the exception is caught below and becomes
            // a generic ErrorResponse.
            val response = authorisedRestApiService.checkAudioChannelStatus(channelName).get("status").asBoolean
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(result)
    }

}
