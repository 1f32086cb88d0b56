package com.brirafen.app.data

import android.util.Log
import app.billing.AppInfoProvider
import app.billing.Resource
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.UnAuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.BaseResponse
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.PurchaseList
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.data.response.home.chat.FirstMessageRespondse
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.util.Date

/**
 * Each call returns a cold flow that emits Loading and then exactly one Success or Error. Any
 * Throwable from the service becomes an Error value instead of reaching the collector. Every new
 * collection sends the request again.
 */
class Repository(
    private val appInfo: AppInfoProvider,
    private val unAuthorisedRestApiService: UnAuthorisedRestApiService,
    private val authorisedRestApiService: AuthorisedRestApiService
) {


    fun resetPreferences() = flow<ApiResponse<Setting>> {
        emit(ApiResponse.Loading)

        val response = try {
            val response = authorisedRestApiService.resetSetting()
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }

        emit(response)
    }

    fun restorePurchase() = flow<ApiResponse<BaseResponse>> {
        emit(ApiResponse.Loading)

        val response = try {
            // An empty list is always sent, so no purchase data goes with this request.
            val response = authorisedRestApiService.restoreSubscription(PurchaseList(emptyList()))
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }

        emit(response)
    }


    fun saveImagePrompts(params: HashMap<String, String>) = flow<ApiResponse<ResponseBody>> {
        emit(ApiResponse.Loading)

        val response = try {
            val response = authorisedRestApiService.saveImagePrompts(params)
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            Log.e("TAG", "saveTriviaResults: ${e.message}", )
            ApiResponse.Error(parseErrorBody(e))
        }

        emit(response)
    }


    fun saveSelfProfile(
        userProfile: Profile
    ) = flow<ApiResponse<SaveProfileResponse>> {
        emit(ApiResponse.Loading)

        val response = try {
            val response = authorisedRestApiService.saveSelfProfile(userProfile)
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }

        emit(response)
    }

    fun saveTriviaResults(params: HashMap<String, Any>) = flow<ApiResponse<ResponseBody>> {
        emit(ApiResponse.Loading)

        val response = try {
            val response = authorisedRestApiService.saveTriviaResults(params)
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            Log.e("TAG", "saveTriviaResults: ${e.message}", )
            ApiResponse.Error(parseErrorBody(e))
        }

        emit(response)
    }


    fun sendChatMessage(params: HashMap<String, String>,isBackupKey: Boolean) = flow<ApiResponse<FirstMessageRespondse>> {
        emit(ApiResponse.Loading)

        val response = try {
            val response = authorisedRestApiService.sendChatMessage(params)
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }

        emit(response)
    }


    fun sendLoginSession(
        aes_key:String,
        aes_iv:String,
        isBackupKey:Boolean
    ): Flow<Resource<ResponseBody>> {
        // This work runs when sendLoginSession is called, not when the flow is collected. The
        // timestamp and signature are fixed at that moment, and every collection of the returned
        // flow posts the same payload.
        val payloadMap = hashMapOf(
            "time" to encrypt(Date().time.toString(),aes_key, aes_iv,isBackupKey).first,
            "device_id" to appInfo.getEventSessionId(),
            "device_type" to "android"
        )
        val encryptedPayload = hashMapOf<String, String>().apply {
            put("login_type", "phone_number")
        }
        // The signature and the key flag come from the same encryption call
        val signature = encrypt(Gson().toJson(payloadMap),aes_key, aes_iv,isBackupKey)
        encryptedPayload["signature_v1"] = signature.first
        // The flag is sent as the text form of the Boolean, "true" or "false".
        encryptedPayload["is_backup_key"] = signature.second.toString()

        return flow<Resource<ResponseBody>> {
            emit(Resource.Loading())
            val result: Resource<ResponseBody> = try {
                val response = unAuthorisedRestApiService.postSession(encryptedPayload)
                Resource.Success(response)
            } catch (e: Throwable) {
                // The raw throwable is kept here, whereas the ApiResponse flows pass it through
                // parseErrorBody.
                Resource.Error(throwable = e)
            }

            emit(result)
        }
    }


}
