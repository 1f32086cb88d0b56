package com.brirafen.app.data

import android.util.Log
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.UnAuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.SendNote
import com.brirafen.app.data.response.home.VideoCallResponse
import com.brirafen.app.data.response.login.SendOtpResponse
import com.brirafen.app.data.response.trivia.AcceptTriviaRequest
import com.brirafen.app.data.response.trivia.SendTriviaRequest
import app.billing.AppInfoProvider
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Repository @Inject constructor(

    val appInfo: AppInfoProvider,
    private val unAuthorisedRestApiService: UnAuthorisedRestApiService,
    val authorisedRestApiService: AuthorisedRestApiService
) {

    /**
     * Cold flow: each collection sends the note again and emits Loading, then exactly one Success
     * or Error.
     */
    fun sendNote(params: HashMap<String, Any>): Flow<ApiResponse<SendNote>> {
        return flow {
            emit(ApiResponse.Loading)
            val apiResponse = try {
                ApiResponse.Success(
                    authorisedRestApiService.sendNote(
                        param = params
                    )
                )
            } catch (e: Throwable) {
                ApiResponse.Error(parseErrorBody(e))
            }
            emit(apiResponse)
        }
    }

    fun sendOtp(
        params: HashMap<String, Any>,
        aes_key: String,
        aes_iv: String,
        z: Boolean
    ): Flow<ApiResponse<SendOtpResponse>> {
        // A missing key becomes the text "null". For example, phone_code 91 and mobile_number
        // 9876543210 give "919876543210".
        val combined_number = params["phone_code"].toString() + params["mobile_number"].toString()
        // When phone_number is present, it is used in place of the joined code and number.
        val combined_number_value =
            if (params.containsKey("phone_number")) params["phone_number"] else combined_number

        // Epoch milliseconds at call time, not at collection time.
        val time = Date().time.toString()
        val timeData = encrypt(time, aes_key, aes_iv, z)

        val jsonData = hashMapOf(
            "time" to timeData.first,
            "device_id" to appInfo.getEventSessionId(),
            "device_type" to "android",
            "combined_number" to combined_number_value
        )

        // The encrypted JSON payload is sent as the request signature
        val json = Gson().toJson(jsonData)
        val data = encrypt(json, aes_key, aes_iv, z)

        // Writes into the caller's map, so the caller sees both added keys after this call.
        params["signature_v1"] = data.first
        params["is_backup_key"] = data.second.toString()

        // The signature is built once, before this flow exists. Every collection resends the same
        // timestamp and signature.
        return flow {
            emit(ApiResponse.Loading)
            val apiResponse = try {
                ApiResponse.Success(
                    unAuthorisedRestApiService.sendOtp(
                        param = params
                    )
                )
            } catch (e: Throwable) {
                ApiResponse.Error(parseErrorBody(e))
            }
            emit(apiResponse)
        }
    }

    /**
     * On failure, the message is logged before it becomes an Error. Each collection sends a new
     * invite.
     */
    fun sendTriviaInvite(conversationId: Int): Flow<ApiResponse<SendTriviaRequest>> {
        return flow {
            emit(ApiResponse.Loading)
            val apiResponse = try {
                ApiResponse.Success(
                    authorisedRestApiService.sendTriviaInvite(
                        conversationId
                    )
                )
            } catch (e: Throwable) {
                Log.e("TAG", "sendTriviaInvite: ${e.message}")
                ApiResponse.Error(parseErrorBody(e))
            }
            emit(apiResponse)
        }
    }

    fun startAnotherRound(conversationId: Int): Flow<ApiResponse<AcceptTriviaRequest>> {
        return flow {
            emit(ApiResponse.Loading)
            val apiResponse = try {
                ApiResponse.Success(
                    authorisedRestApiService.startAnotherRound(
                        conversationId
                    )
                )
            } catch (e: Throwable) {
                Log.e("TAG", "startAnotherRound: ${e.message}")
                ApiResponse.Error(parseErrorBody(e))
            }
            emit(apiResponse)
        }
    }

    /**
     * The audio call returns a VideoCallResponse.
     */
    fun startAudioCall(params: HashMap<String, String>): Flow<ApiResponse<VideoCallResponse>> {
        return flow {
            emit(ApiResponse.Loading)
            val apiResponse = try {
                ApiResponse.Success(
                    authorisedRestApiService.startAudioCall(
                        param = params
                    )
                )
            } catch (e: Throwable) {
                ApiResponse.Error(parseErrorBody(e))
            }
            emit(apiResponse)
        }
    }

}
