package com.brirafen.app.data

import android.util.Log
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.InvitesResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.home.chat.ActiveLinkedUsers
import com.brirafen.app.data.response.home.chat.Conversations
import com.brirafen.app.data.response.home.edit_profile.ImagePrompts
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow, so every collection repeats the request. It always emits
 * Loading first, then exactly one Success or Error.
 */
class Repository(internal val authorisedRestApiService: AuthorisedRestApiService) {

    fun getOwnInfo(): Flow<ApiResponse<OwnInfo>> = flow {
        emit(ApiResponse.Loading)
        // The try is used as an expression so that emit runs outside it. Emitting inside the try
        // would let an exception from the collector fall into the catch and be emitted as an
        // Error.
        val responsee = try {
            val response: OwnInfo = authorisedRestApiService.getOwnInfo()
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            // Any throwable from the call becomes an Error value instead of ending the flow with
            // an exception.
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }

    fun getInvitesAndLikesList(): Flow<ApiResponse<InvitesResponse>> = flow {
        emit(ApiResponse.Loading)
        val responsee = try {
            val response = authorisedRestApiService.getInvitesAndLikesList()
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }
    /**
     * params is passed to the service unchanged; no keys are added here.
     */
    fun getLikesList(params: HashMap<String,String>): Flow<ApiResponse<InvitesResponse>> = flow {
        emit(ApiResponse.Loading)
        val responsee = try {
            val response = authorisedRestApiService.getLikesList(params)
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }

    fun getLinkedConnections(params: HashMap<String,String>): Flow<ApiResponse<ActiveLinkedUsers>> = flow {
        emit(ApiResponse.Loading)
        val responsee = try {
            val response = authorisedRestApiService.getLinkedConnection(params)
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }

    fun getMatches(params: HashMap<String,String>): Flow<ApiResponse<Conversations>> = flow {
        emit(ApiResponse.Loading)
        val responsee = try {
            val response = authorisedRestApiService.getMatches(params)
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }

    fun getImagePrompts(): Flow<ApiResponse<ImagePrompts>> = flow {
        emit(ApiResponse.Loading)
        val responsee = try {
            val response = authorisedRestApiService.getImagePrompts()
            ApiResponse.Success(response)
        } catch (ex: Throwable) {
            // getImagePrompts is the only method that logs a failure before mapping it.
            Log.e("TAG", "getImagePrompts: "+ex.message )
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }

}
