package com.brirafen.app.data

import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import k.m0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every method returns a cold flow, so the request runs once per collection. Collecting the same
 * flow twice calls the service twice.
 */
class Repository(
    private val authorisedRestApiService: AuthorisedRestApiService
) {
    fun leaveAudioChannel(params: HashMap<String, String>): Flow<ApiResponse<m0>> {
        return flow {
            // Loading always comes first. It is followed by exactly one Success or Error, and then
            // the flow completes.
            emit(ApiResponse.Loading)
            emit(
                try {
                    // The params map is passed through unchanged, so its keys must match what this
                    // service call expects.
                    val response = authorisedRestApiService.leaveAudioChannel(params)
                    ApiResponse.Success(response)
                } catch (e: Throwable) {
                    // A thrown service failure becomes an Error value instead of ending the flow,
                    // so collectors receive a result in both cases.
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

    fun leaveChannel(params: HashMap<String, String>): Flow<ApiResponse<m0>> {
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    val response = authorisedRestApiService.leaveChannel(params)
                    ApiResponse.Success(response)
                } catch (e: Throwable) {
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

    fun likeBackProfile(params: HashMap<String, String>): Flow<ApiResponse<m0>> {
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    val response = authorisedRestApiService.likeBackProfile(params)
                    ApiResponse.Success(response)
                } catch (e: Throwable) {
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

    fun likeChat(params: HashMap<String, String>): Flow<ApiResponse<m0>> {
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    val response = authorisedRestApiService.likeChat(params)
                    ApiResponse.Success(response)
                } catch (e: Throwable) {
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

    /**
     * Takes no params but keeps the same Loading-then-result order.
     */
    fun logout(): Flow<ApiResponse<m0>> {
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    val response = authorisedRestApiService.logout()
                    ApiResponse.Success(response)
                } catch (e: Throwable) {
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

    fun markAllChatSeen(): Flow<ApiResponse<m0>> {
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    val response = authorisedRestApiService.markAllChatSeen()
                    ApiResponse.Success(response)
                } catch (e: Throwable) {
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

}
