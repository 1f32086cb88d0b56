package com.brirafen.app.data

import app.billing.Resource
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.UnAuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.DiscoverResponse
import com.brirafen.app.data.response.home.RecentPassResponse
import com.brirafen.app.data.response.home.SafetyTipResponse
import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse
import com.brirafen.app.data.response.login.PhoneCodeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File

class Repository {

    /**
     * Both services are created when the repository is constructed, so BrirafenApplication.get() must
     * already return the application by then.
     */
    private val unAuthorisedRestApiService =
        UnAuthorisedRestApiService.invoke(BrirafenApplication.get().applicationContext)

    private val authorisedRestApiService =
        AuthorisedRestApiService.invoke(BrirafenApplication.get().applicationContext)


    suspend fun uploadHoroscopeImage(
        imageFile: File, url: String
    ): Resource<ResponseBody> {
        // Any failure, whether building the part or making the call, becomes Resource.Error, so
        // this function never throws. The parsed error body goes in data and the throwable in
        // cause.
        return try {
            val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
            // The image is sent in the multipart field "file", under the local file's name.
            val filePart = MultipartBody.Part.createFormData(
                "file",
                imageFile.name,
                requestFile
            )
            Resource.Success(unAuthorisedRestApiService.uploadHoroscopeImage(filePart, url))
        } catch (exception: Throwable) {
            val errorResponse = parseErrorBody(exception)
            Resource.Error(message = null, data = errorResponse, cause = exception)
        }
    }

    /**
     * Each collection emits Loading and then exactly one Success or Error. A failure never ends
     * the flow with an exception.
     */
    fun getPassedUsers(params: HashMap<String, String>): Flow<ApiResponse<RecentPassResponse>> =
        flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    ApiResponse.Success(authorisedRestApiService.getPassedUsers(params))
                } catch (error: Throwable) {
                    ApiResponse.Error(parseErrorBody(error))
                }
            )
        }

    fun getPhoneCodes(): Flow<ApiResponse<PhoneCodeResponse>> =
        flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    ApiResponse.Success(unAuthorisedRestApiService.getPhoneCodes())
                } catch (error: Throwable) {
                    ApiResponse.Error(parseErrorBody(error))
                }
            )
        }

    fun getPhotos(): Flow<ApiResponse<InappropriateImageResponse>> = flow {
        emit(ApiResponse.Loading)
        emit(
            try {
                ApiResponse.Success(authorisedRestApiService.getPhotos())
            } catch (e: Throwable) {
                ApiResponse.Error(parseErrorBody(e))
            }
        )
    }

    fun getProfiles(
        isLocalOnly: Boolean,
        statusArray: HashMap<String, Any> = hashMapOf()
    ): Flow<ApiResponse<DiscoverResponse>> {
        // Sent as "1" or "0" in the "paginate_list" query parameter
        val paginateList = if (isLocalOnly) "1" else "0"
        // This map is built once per getProfiles call, so every collection of the returned flow
        // sends the same query.
        val params = hashMapOf<String, String>("paginate_list" to paginateList)
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    ApiResponse.Success(
                        authorisedRestApiService.getProfiles(
                            queryMap = params,
                            statusArray = statusArray
                        )
                    )
                } catch (e: Throwable) {
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

    fun getRequestedUsers(params: HashMap<String, String>): Flow<ApiResponse<RecentPassResponse>> =
        flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    ApiResponse.Success(authorisedRestApiService.getRequestedUsers(params))
                } catch (error: Throwable) {
                    ApiResponse.Error(parseErrorBody(error))
                }
            )
        }

    fun getSafetyTips(): Flow<Resource<SafetyTipResponse>> =
        flow {
            // Unlike the ApiResponse flows, an error here carries only the cause; no error body is
            // parsed.
            emit(Resource.Loading())
            emit(
                try {
                    Resource.Success(authorisedRestApiService.getSafetyTips())
                } catch (error: Throwable) {
                    Resource.Error(cause = error)
                }
            )
        }

}
