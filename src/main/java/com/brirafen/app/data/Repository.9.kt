package com.brirafen.app.data

import app.billing.Resource
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.PassProfile
import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse
import java.util.HashMap
import k.m0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each function returns a cold flow: the request runs again on every collection, emitting Loading
 * and then one Success or Error.
 */
class Repository(private val authorisedRestApiService: AuthorisedRestApiService) {
    fun reUploadQuabeLio(): Flow<Resource<InappropriateImageResponse>> = flow {
        emit(Resource.Loading<InappropriateImageResponse>())
        val response = try {
            Resource.Success<InappropriateImageResponse>(authorisedRestApiService.reUploadQuabeLio("params"))
        } catch (e: Throwable) {
            // A throwable from the call becomes an Error item instead of failing the flow; this
            // path keeps the raw throwable.
            Resource.Error<InappropriateImageResponse>(throwable = e)
        }
        // Emitting after the try keeps exceptions thrown by the collector out of the catch, so
        // they are not reported as request errors.
        emit(response)
    }

    fun markChatRead(refId: String): Flow<ApiResponse<m0>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.markChatRead(refId))
        } catch (e: Throwable) {
            // ApiResponse errors carry what parseErrorBody derives from the throwable, not the
            // throwable itself.
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    fun markInvitesAndLikesSeen(): Flow<ApiResponse<m0>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.markInvitesAndLikesSeen())
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    fun passInvite(params: HashMap<String, String>): Flow<ApiResponse<m0>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.passInvite(params))
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    fun passProfile(params: HashMap<String, String>): Flow<ApiResponse<PassProfile>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.passProfile(params))
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    fun reportBlockProfile(params: HashMap<String, String>): Flow<ApiResponse<m0>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.reportBlockProfile(params))
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }
}
