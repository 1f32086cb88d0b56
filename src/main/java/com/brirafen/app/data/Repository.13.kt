package com.brirafen.app.data

import android.location.Location
import android.util.Log
import app.billing.Resource
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.onboarding.FormattedAddress
import com.brirafen.app.data.response.onboarding.UpdateProfileResponse
import d.g.e.q
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

// Coroutine flows that send profile, location, settings, voice prompt, Adjust
// and token updates to the server, emitting a loading state and then the outcome.
// Used here, declared elsewhere in the class:
//   fun parseErrorBody(e: Throwable): ErrorResponse
class Repository(private val authorisedRestApiService: AuthorisedRestApiService) {

    fun updateProfile(profile: Profile): Flow<ApiResponse<UpdateProfileResponse>>{
        // Cold flow: nothing is sent until collected, and each new collection sends the request
        // again. Every collection emits exactly two values, Loading and then Success or Error.
        return flow {
            emit(ApiResponse.Loading)
            val response = try {
                val response = authorisedRestApiService.updateProfile(profile)
                ApiResponse.Success(response)

            } catch (e: Throwable) {
                // Any failure, network or HTTP, is turned into an Error value, so the flow itself
                // never completes with an exception from the call.
                val errorResponse = parseErrorBody(e)
                ApiResponse.Error(errorResponse)
            }
            emit(response)

        }
    }

    fun updateAdjust(params:  HashMap<String, String>): Flow<ApiResponse<ResponseBody>>{
        return flow {
            emit(ApiResponse.Loading)
            try {
                val response = authorisedRestApiService.updateAdjust(params)
                emit(ApiResponse.Success(response))

            } catch (e: Throwable) {
                val errorResponse = parseErrorBody(e)
                emit( ApiResponse.Error(errorResponse))
            }
        }
    }

    fun updateFirebaseToken(params:  HashMap<String, String>): Flow<Resource<ResponseBody>>{
        return flow {
            emit(Resource.Loading())
            val response: Resource<ResponseBody> = try {
                val response = authorisedRestApiService.updateFirebaseToken(params)
                Resource.Success(response)

            } catch (e: Throwable) {
                // This flow, unlike the others, does not parse the error body. It only logs the
                // message.
                Log.e("TAG", "getCombinedMatches: ${e.message}", )
                // No data is carried on failure. Only the throwable reaches the collector.
                Resource.Error(null, e)
            }
            emit(response)
        }
    }

    fun updateSettings(params: HashMap<String, Any>): Flow<ApiResponse<ResponseBody>>{
        return flow {
            emit(ApiResponse.Loading)
            val response = try {
                val response = authorisedRestApiService.updateSettings(params)
                ApiResponse.Success(response)

            } catch (e: Throwable) {
                val errorResponse = parseErrorBody(e)
                ApiResponse.Error(errorResponse)
            }
            emit(response)

        }

    }

    fun updateLocation(location: Location): Flow<ApiResponse<FormattedAddress>>{
        // The coordinates are read when this function is called, not when the flow is collected.
        // For example, latitude 12.97 becomes "12.97".
        val queryMap = hashMapOf(
            "latitude" to location.latitude.toString(),
            "longitude" to location.longitude.toString()
        )
        return flow {
            emit(ApiResponse.Loading)
            val response = try {
                val response = authorisedRestApiService.updateLocation(queryMap)
                ApiResponse.Success(response)

            } catch (e: Throwable) {
                val errorResponse = parseErrorBody(e)
                ApiResponse.Error(errorResponse)
            }
            emit(response)

        }
    }

    fun updateVoicePrompt(params: HashMap<String,Any>): Flow<ApiResponse<q>>{
        return flow {
            emit(ApiResponse.Loading)
            val response = try {
                val response = authorisedRestApiService.updateVoicePrompt(params)
                ApiResponse.Success(response)

            } catch (e: Throwable) {
                val errorResponse = parseErrorBody(e)
                ApiResponse.Error(errorResponse)
            }
            emit(response)

        }
    }

}
