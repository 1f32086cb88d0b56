package com.brirafen.app.data

import app.billing.AppInfoProvider
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.UnAuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.IceBreaker
import com.brirafen.app.data.response.discover.AudioResponse
import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse
import com.brirafen.app.data.response.login.VerifyOtpResponse
import com.brirafen.app.data.response.subscriptions.VerifyGooglePayment
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class Repository @Inject constructor(
    val appInfo: AppInfoProvider,
    private val unAuthorisedRestApiService: UnAuthorisedRestApiService,
    val authorisedRestApiService: AuthorisedRestApiService
) {

    /**
     * This flow is cold: each collection emits Loading and then repeats the request.
     */
    fun updateWrittenPrompt(params: HashMap<String, List<IceBreaker>>) = flow {
        emit(ApiResponse.Loading)
        emit(
            try {
                val responseApi = authorisedRestApiService.updateWrittenPrompt(params)
                ApiResponse.Success(
                    responseApi
                )
            } catch (throwable: Throwable) {
                ApiResponse.Error(parseErrorBody(throwable))
            }
        )
    }

    /**
     * The timestamp, the encryption and the multipart body are built when this is called, not when
     * the flow is collected. A late collection sends an old time, and a failing encrypt throws to
     * the caller rather than becoming ApiResponse.Error.
     */
    fun uploadAudio(audioFile: File, aes_key: String, aes_iv: String, backupKey: Boolean): Flow<ApiResponse<AudioResponse>> {
        val timeStamp = Date().time
        val encryptTime = encrypt(timeStamp.toString(), aes_key, aes_iv, backupKey).first
        val paramsForFilePart = hashMapOf(
            "time" to encryptTime,
            "device_id" to appInfo.getEventSessionId(),
            "device_type" to "android",
            "audio_name" to audioFile.name,
        )
        val requestFile: RequestBody =
            audioFile.asRequestBody("audio/*".toMediaTypeOrNull())

        val params2Json = Gson().toJson(paramsForFilePart)

        // The time is already encrypted on its own, and it is encrypted again here as part of the
        // JSON. The second element of the pair is sent as is_backup_key.
        val api = encrypt(params2Json, aes_key, aes_iv, backupKey)
        val requestBody: MultipartBody = MultipartBody.Builder()
            .addFormDataPart("signature_v1", api.first)
            .addFormDataPart("is_backup_key", api.second.toString())
            .addFormDataPart("upload", audioFile.name, requestFile)
            .build()
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    // Only the parts are passed, so the builder's own content type and boundary
                    // are not sent with them.
                    val responseApi = authorisedRestApiService.uploadAudio(requestBody.parts)
                    // A reply with status false is mapped to a generic error, so the server's own
                    // message is dropped.
                    if (responseApi.status) {
                        ApiResponse.Success(
                            responseApi
                        )
                    } else {
                        ApiResponse.Error(parseErrorBody(Throwable("Something went wrong")))
                    }
                } catch (throwable: Throwable) {
                    ApiResponse.Error(parseErrorBody(throwable))
                }
            )
        }
    }

    fun uploadImage(imageUploadParams: HashMap<String, Any>, aes_key: String, aes_iv: String, backupKey: Boolean) = flow {
        emit(ApiResponse.Loading)
        emit(
            try {
                val responseApi = authorisedRestApiService.uploadImage(imageUploadParams)
                // A missing "status" key, or a non-Boolean value such as the string "true", fails
                // this equality and is treated as an error.
                if (responseApi["status"] == true) {
                    ApiResponse.Success(
                        responseApi
                    )
                } else {
                    ApiResponse.Error(parseErrorBody(Throwable("Something went wrong")))
                }
            } catch (throwable: Throwable) {
                ApiResponse.Error(parseErrorBody(throwable))
            }
        )
    }

    fun uploadPhotos(inappropriateImageResponse: InappropriateImageResponse) = flow {
        emit(ApiResponse.Loading)
        emit(
            try {
                val params = inappropriateImageResponse
                val responseApi = authorisedRestApiService.postPhotos(params)
                ApiResponse.Success(
                    responseApi
                )
            } catch (throwable: Throwable) {
                ApiResponse.Error(parseErrorBody(throwable))
            }
        )
    }

    fun verifyGooglePayment(params: HashMap<String, String>) = flow {
        emit(ApiResponse.Loading)
        emit(
            try {
                val responseApi = authorisedRestApiService.verifyGooglePayment(params)
                ApiResponse.Success(
                    responseApi
                )
            } catch (throwable: Throwable) {
                ApiResponse.Error(parseErrorBody(throwable))
            }
        )
    }

    fun verifyOtp(params: HashMap<String, String>) = flow {
        emit(ApiResponse.Loading)
        emit(try {
            val responseApi = unAuthorisedRestApiService.verifyOtp(params)
            ApiResponse.Success(responseApi)
        } catch (throwable: Throwable) {
            ApiResponse.Error(parseErrorBody(throwable))
        }
        )
    }

}
