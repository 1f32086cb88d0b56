/*
 * Wraps the app's REST calls as cold coroutine flows. Each flow method does nothing until it is
 * collected. It then emits a loading state, calls one endpoint on the authorised, unauthorised or
 * downloader service, and emits one outcome. Most methods report failures as ApiResponse.Error,
 * built by parseErrorBody from the HTTP error body. A few use Resource.Error, which carries the
 * raw throwable instead. Login, OTP and audio upload first build a signature by AES-encrypting a
 * timestamp and device details with encrypt. That work runs when the method is called, not when
 * the flow is collected.
 */
package com.brirafen.app.data

import android.location.Location
import android.util.Base64
import android.util.Log
import app.billing.AppInfoProvider
import app.billing.Resource
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.DownloaderService
import com.brirafen.app.data.api.UnAuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.AppLaunchResponse
import com.brirafen.app.data.model.BaseResponse
import com.brirafen.app.data.model.ErrorResponse
import com.brirafen.app.data.model.IceBreaker
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.PurchaseList
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.brirafen.app.data.response.discover.AudioResponse
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.data.response.home.CommunityListResponse
import com.brirafen.app.data.response.home.ConnectProfile
import com.brirafen.app.data.response.home.DiscoverResponse
import com.brirafen.app.data.response.home.InvitesResponse
import com.brirafen.app.data.response.home.OwnInfo
import com.brirafen.app.data.response.home.PassProfile
import com.brirafen.app.data.response.home.ProfileResponse
import com.brirafen.app.data.response.home.RecentPassResponse
import com.brirafen.app.data.response.home.SafetyTipResponse
import com.brirafen.app.data.response.home.SendNote
import com.brirafen.app.data.response.home.VideoCallResponse
import com.brirafen.app.data.response.home.chat.ActiveLinkedUsers
import com.brirafen.app.data.response.home.chat.CombinedMatchesResponse
import com.brirafen.app.data.response.home.chat.Conversations
import com.brirafen.app.data.response.home.chat.FirstMessageRespondse
import com.brirafen.app.data.response.home.edit_profile.ImagePrompts
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse
import com.brirafen.app.data.response.login.PhoneCodeResponse
import com.brirafen.app.data.response.login.SendOtpResponse
import com.brirafen.app.data.response.login.VerifyOtpResponse
import com.brirafen.app.data.response.onboarding.FormattedAddress
import com.brirafen.app.data.response.onboarding.UpdateProfileResponse
import com.brirafen.app.data.response.quabeLio.InappropriateImageResponse
import com.brirafen.app.data.response.select.SelectListResponse
import com.brirafen.app.data.response.subscriptions.CashFreeResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.data.response.subscriptions.VerifyGooglePayment
import com.brirafen.app.data.response.subscriptions.select.SelectSearchList
import com.brirafen.app.data.response.subscriptions.select.StateList
import com.brirafen.app.data.response.trivia.AcceptTriviaRequest
import com.brirafen.app.data.response.trivia.SendTriviaRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException

class Repository(
    @JvmField val appInfo: AppInfoProvider,
    private val unAuthorisedRestApiService: UnAuthorisedRestApiService,
    @JvmField val authorisedRestApiService: AuthorisedRestApiService,
    private val downloaderService: DownloaderService,
) {

    // Reads the server's error body into an ErrorResponse; falls back to generic errors.
    private fun parseErrorBody(e: Throwable): ErrorResponse {
        // Three outcomes are possible. An HTTP error with a JSON body is parsed into
        // ErrorResponse. A non-HTTP throwable, such as an IOException, gives a null body string;
        // Gson returns null for that, so the "Unknown Error" fallback with false is used. A body
        // that Gson cannot map, such as an HTML page, throws and lands in the "Network Error"
        // branch with true.
        return try {
            // The safe cast makes the input null for anything but a Retrofit HttpException, so the
            // method never throws on other error types.
            val httpException = e as? HttpException
            // string() reads the OkHttp error body to the end, which consumes it.
            val errorBodyString = httpException?.response()?.errorBody()?.string()
            val gson = Gson()
            // The Elvis fallback covers the null that Gson returns for a null body string.
            gson.fromJson(errorBodyString, ErrorResponse::class.java)
                ?: ErrorResponse("Unknown Error", "An unknown error occurred", false)
        } catch (parseException: Exception) {
            // This catches parse failures only. The original network error is already represented
            // by e and is not rethrown.
            ErrorResponse("Network Error", "Failed to fetch data from the server", true)
        }
    }

    /**
     * Collecting twice sends two app-launch requests, because the flow body runs again on each
     * collection.
     */
    fun appLaunch(): Flow<ApiResponse<AppLaunchResponse>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<AppLaunchResponse> = try {
            val response = authorisedRestApiService.appLaunch()
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        // The result is emitted outside the try, so only the service call and the wrapping sit
        // inside the catch.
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

    /**
     * Passes the caller's map unchanged as the request parameters and returns the raw ResponseBody
     * on success.
     */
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

    /**
     * Same Loading-then-result shape as acceptInvite, but it also logs the exception message
     * before parsing the error body.
     */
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

    /**
     * Reduces the server's JSON to the boolean under "status". A missing key or a non-boolean
     * value throws inside the try and becomes an Error.
     */
    fun checkAudioChannelStatus(channelName: String): Flow<ApiResponse<Boolean>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<Boolean> = try {
            // get("status") returns null when the key is absent, so asBoolean then throws a
            // NullPointerException. That exception is caught and becomes an "Unknown Error",
            // because it is not an HttpException.
            val response = authorisedRestApiService.checkAudioChannelStatus(channelName).get("status").asBoolean
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(result)
    }


    /**
     * Builds a JSON object holding the stored "id" and "secret_code". Each key is added only when
     * its value is non-null and non-empty. Example: a logged-in user with id "42" and an empty
     * secret code gets {"id":"42"}.
     */
    private fun getPostInfo():JsonObject{
        val userInfo = JsonObject()
        // A signed-out user gets an empty JsonObject with neither key set.
        if(AppConstants.isUserLoggedIn()){

            // The null check and the emptiness check are separate, so both null and "" leave the
            // key out.
            val id = AppConstants.userPrimaryKey
            if (id != null) {
                if (id.isNotEmpty()) {
                    userInfo.addProperty("id", id)
                }
            }

            // Handled the same way as the id: the key is absent rather than present with an empty
            // value.
            val secretCode = AppConstants.userSecretCode
            if (secretCode != null) {
                if (secretCode.isNotEmpty()) {
                    userInfo.addProperty("secret_code", secretCode)
                }
            }
        }
        // Returns a fresh JsonObject on each call, so callers can add properties without affecting
        // one another.
        return userInfo
    }


    /**
     * Emits inside the try, unlike appLaunch. The cast and the "status" read both run inside the
     * same catch.
     */
    fun checkChannelStatus(channelName: String) : Flow<ApiResponse<Boolean>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.checkChannelStatus(channelName)
            // The cast throws ClassCastException if the service returns another type; that is
            // caught below and reported as an Error.
            response as JsonObject
            // Example: a body of {"status": true} emits Success(true). A body without "status"
            // emits an Error parsed as "Unknown Error".
            val isOnTheCall = response.get("status").asBoolean
            emit(ApiResponse.Success(isOnTheCall))
        }
        catch (error : Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }


    /**
     * Sends the caller's payment parameters and passes the raw ResponseBody back on success. The
     * body is not parsed here.
     */
    fun confirmCashfreePayment(params: HashMap<String, String>) : Flow<ApiResponse<ResponseBody>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.confirmCashfreePayment(params)
            // This cast only restates the declared type. A wrong type would throw and be reported
            // as an Error.
            response as ResponseBody
            emit(ApiResponse.Success(response))
        }
        catch (error : Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }



    /**
     * Returns the typed ConnectProfile result for the parameters given, using the same
     * emit-inside-try layout as checkChannelStatus.
     */
    fun connectProfile(params: HashMap<String, String>): Flow<ApiResponse<ConnectProfile>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.connectProfile(params)
            response as ConnectProfile
            emit(ApiResponse.Success(response))
        }
        catch (error: Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }


    /**
     * Takes no arguments; the request is identified by whatever the authorised service attaches.
     */
    fun deactivateAccount(): Flow<ApiResponse<ResponseBody>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.deactivateAccount();
            response as ResponseBody
            emit(ApiResponse.Success(response))
        }
        catch (error: Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }

    /**
     * Audio-call counterpart of declineCall, with the same map-in, ResponseBody-out shape.
     */
    fun declineAudioCall(params: HashMap<String,String>): Flow<ApiResponse<ResponseBody>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.declineAudioCall(params);
            response as ResponseBody
            emit(ApiResponse.Success(response))
        }
        catch (error: Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }


    /**
     * Declines a call described by the caller's map. Any thrown error is converted through
     * parseErrorBody.
     */
    fun declineCall(params : HashMap<String,String>) : Flow<ApiResponse<ResponseBody>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.declineCall(params)
            response as ResponseBody
            emit(ApiResponse.Success(response))
        }
        catch(error: Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }


    //home
    fun fetchProfile(ref: String): Flow<ApiResponse<ProfileResponse>> = flow {

        // Fetches one profile by the ref string, passed to the service as is. Success wraps the
        // ProfileResponse directly.
        emit(ApiResponse.Loading)

        val result = try {

            ApiResponse.Success(
                authorisedRestApiService.fetchProfile(ref)
            )

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    //home
    fun deleteAccount(params : HashMap<String, String>): Flow<ApiResponse<ResponseBody>> = flow {

        // Sends the caller's parameters to the account deletion endpoint. A failure arrives as an
        // ApiResponse.Error, not as an exception.
        emit(ApiResponse.Loading)

        val result = try {

            ApiResponse.Success(
                authorisedRestApiService.deleteAccount(params)
            )

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    /**
     * Takes a map of Any values, so non-string fields can be sent. It logs the message before
     * building the Error.
     */
    fun endTrivia(params : HashMap<String, Any>): Flow<ApiResponse<ResponseBody>> = flow {

        emit(ApiResponse.Loading)

        val result = try {
            val response = authorisedRestApiService.endTrivia(params)
            ApiResponse.Success(response)
        } catch (ex: Throwable) {
            Log.e("TAG", "endTrivia: ${ex.message}", )
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    /**
     * Trivia decline, shaped like endTrivia but with String-only parameters.
     */
    fun declineTriviaInvite(params : HashMap<String, String>): Flow<ApiResponse<ResponseBody>> = flow {

        emit(ApiResponse.Loading)

        val result = try {
            val response = authorisedRestApiService.declineTriviaInvite(params)
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            Log.e("TAG", "declineTriviaInvite: ${ex.message}", )
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }

    //AI chats

    fun downloadAudio(audioUrl: String, localFile: String): Flow<ApiResponse<String>> = flow {

        // Streams an audio file from audioUrl to the path localFile. Success carries that same
        // path string back, so collectors receive the local location, not server data.
        emit(ApiResponse.Loading)

        val result = try {
            // The downloader returns a Retrofit Response rather than throwing on HTTP errors, so
            // success is checked by hand below.
            val response = downloaderService.downloadAudio(audioUrl)
            // Throwing HttpException here lets parseErrorBody read the server's error body exactly
            // as it does for other endpoints.
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            // use closes the ResponseBody when the copy finishes or throws, which releases the
            // connection.
            if (body != null) body.use {
                // Reads from the body's byte source as a plain InputStream so it can be copied in
                // fixed chunks.
                val input = body.source().inputStream()
                // FileOutputStream on a path truncates any existing file, so a repeated download
                // replaces the old content.
                FileOutputStream(localFile).use { output ->
                    val buffer = ByteArray(4 * 1024)
                    var bytesRead: Int
                    // The assignment inside also stores the count, so the write below copies only
                    // the bytes actually read. The last chunk is usually shorter than the buffer.
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                    // Flushes before use closes the stream, so all buffered bytes reach the file.
                    output.flush()
                }
                input.close()
            }
            // Reached also when the body is null, in which case nothing is written.
            ApiResponse.Success(localFile)
        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }

        emit(result)
    }



    /**
     * AES in CBC mode with PKCS5 padding. Both key and IV are taken as the UTF-8 bytes of the
     * given strings. The Base64 ciphertext is paired with istext, which passes through untouched
     * so callers can forward it as a flag.
     */
    fun encrypt(
        plaintext: String,
        aes_key: String,
        aes_iv: String,
        istext: Boolean
    ): Pair<String, Boolean> = with(Cipher.getInstance("AES/CBC/PKCS5Padding")) {
        // init throws if the key is not 16, 24 or 32 bytes, or if the IV is not 16 bytes. Since
        // the strings are taken byte for byte, a 16-character ASCII key selects AES-128.
        init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(
                aes_key.toByteArray(Charsets.UTF_8),
                "AES"
            ),
            IvParameterSpec(
                aes_iv.toByteArray(Charsets.UTF_8)
            )
        )
        // PKCS5 always adds padding. A 13-byte timestamp becomes one 16-byte block, which is 24
        // Base64 characters. Base64.DEFAULT also line-wraps long output and ends with a newline.
        Pair(Base64.encodeToString(doFinal(plaintext.toByteArray(Charsets.UTF_8)), Base64.DEFAULT), istext)
    }


	/**
	 * Uses the Resource wrapper from the billing package, so the error keeps the raw throwable
	 * instead of a parsed ErrorResponse.
	 */
	fun getApplicationFields(): Flow<Resource<ApplicationFields>> =
		flow {
			emit(Resource.Loading())
			try {
				emit(Resource.Success(data = authorisedRestApiService.getApplicationFields()))
			} catch (throwable: Throwable) {
				// No parseErrorBody here; collectors must inspect the throwable themselves to get
				// an HTTP status or body.
				emit(Resource.Error(throwable = throwable))
			}
		}

	/**
	 * Returns the CashFreeResponse for the caller's parameters, wrapped in ApiResponse.
	 */
	fun getCashfreeOrderId(params: HashMap<String, String>): Flow<ApiResponse<CashFreeResponse>> =
		flow {
			emit(ApiResponse.Loading)
			try {
				emit(ApiResponse.Success(data = authorisedRestApiService.getCashfreeOrderId(params)))
			} catch (e: Throwable) {
				emit(ApiResponse.Error(parseErrorBody(e)))
			}
		}


	/**
	 * Passes the query map through and wraps the CombinedMatchesResponse on success.
	 */
	fun getCombinedMatches(params: HashMap<String, String>): Flow<ApiResponse<CombinedMatchesResponse>> =
		flow {
			emit(ApiResponse.Loading)
			try {
				emit(ApiResponse.Success(authorisedRestApiService.getCombinedMatches(params)))
			} catch (e: Throwable) {
				emit(ApiResponse.Error(parseErrorBody(e)))
			}
		}

	/**
	 * Reports errors through Resource with the raw throwable, after logging its message.
	 */
	fun getCommunities(params: HashMap<String, String>): Flow<Resource<CommunityListResponse>> =
		flow {
			emit(Resource.Loading())
			try {
				emit(Resource.Success(authorisedRestApiService.getCommunities(params)))
			} catch (e: Throwable) {
				Log.e("TAG", "getCombinedMatches: ${e.message}")
				emit(Resource.Error(throwable = e))
			}
		}

	/**
	 * Extracts only the "firebase_token" string from the JSON response. A missing key throws
	 * inside the try and becomes an Error.
	 */
	fun getFirebaseAuthToken(): Flow<ApiResponse<String>> =
		flow {
			emit(ApiResponse.Loading)
			try {
				val response = authorisedRestApiService.getFirebaseToken()
				// response["firebase_token"] is null when absent, so asString throws. That is
				// reported as an "Unknown Error" because it is not an HttpException.
				val firebaseToken = response["firebase_token"].asString
				emit(ApiResponse.Success(firebaseToken))
			} catch (e: Throwable) {
				emit(ApiResponse.Error(parseErrorBody(e)))
			}
		}

	/**
	 * Builds the query map eagerly, when the method is called. The Location's coordinates at that
	 * moment are what get sent, however late the flow is collected.
	 */
	fun getFormattedLocation(location: Location): Flow<ApiResponse<FormattedAddress>> {
		// Double.toString keeps the full precision. For example, 12.9716 is sent as "12.9716".
		val lat = location.latitude.toString()
		val long = location.longitude.toString()
		val params = hashMapOf("latitude" to lat, "longitude" to long)
		return flow {
			emit(ApiResponse.Loading)
			try {
				emit(ApiResponse.Success(authorisedRestApiService.getFormattedLocation(params)))
			} catch (e: Throwable) {
				emit(ApiResponse.Error(parseErrorBody(e)))
			}
		}
	}


    /**
     * Wraps the user's own info in Success or a parsed Error. The result is emitted after the try
     * so that emit sits outside the catch.
     */
    fun getOwnInfo(): Flow<ApiResponse<OwnInfo>> = flow {
        emit(ApiResponse.Loading)
        val responsee = try {
            val response: OwnInfo = authorisedRestApiService.getOwnInfo()
            ApiResponse.Success(response)

        } catch (ex: Throwable) {
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }

    /**
     * No parameters. It returns invites and likes together in one InvitesResponse.
     */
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
     * Same response type as getInvitesAndLikesList, but filtered or paged by the caller's map.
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

    /**
     * Forwards the parameters to getLinkedConnection, whose name is singular on the service side.
     */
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

    /**
     * The result type is Conversations, not a match-specific model.
     */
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

    /**
     * Logs the exception message before parsing the error body into the Error.
     */
    fun getImagePrompts(): Flow<ApiResponse<ImagePrompts>> = flow {
        emit(ApiResponse.Loading)
        val responsee = try {
            val response = authorisedRestApiService.getImagePrompts()
            ApiResponse.Success(response)
        } catch (ex: Throwable) {
            Log.e("TAG", "getImagePrompts: "+ex.message )
            ApiResponse.Error(parseErrorBody(ex))
        }
        emit(responsee)
    }


    /**
     * A suspend function returning one Resource, not a flow, so the caller awaits the upload
     * directly. It posts to the given url through the unauthorised service.
     */
    suspend fun uploadHoroscopeImage(
        imageFile: File, url: String
    ): Resource<ResponseBody> {
        return try {
            val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
            // Sent as a multipart field named "file", with the file's own name as the filename.
            val filePart = MultipartBody.Part.createFormData(
                "file",
                imageFile.name,
                requestFile
            )
            Resource.Success(unAuthorisedRestApiService.uploadHoroscopeImage(filePart, url))
        } catch (exception: Throwable) {
            val errorResponse = parseErrorBody(exception)
            // The parsed ErrorResponse rides in data, and the original throwable in cause, so both
            // are available to the caller.
            Resource.Error(message = null, data = errorResponse, cause = exception)
        }
    }

    /**
     * emit wraps the whole try expression, so the single result is produced first and emitted
     * once.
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

    /**
     * Uses the unauthorised service, so it can be called before login.
     */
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

    /**
     * Fetches the user's photo list as an InappropriateImageResponse, the same type that
     * uploadPhotos later sends back.
     */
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

    /**
     * statusArray defaults to an empty map. A call with only isLocalOnly sends no status filters.
     */
    fun getProfiles(
        isLocalOnly: Boolean,
        statusArray: HashMap<String, Any> = hashMapOf()
    ): Flow<ApiResponse<DiscoverResponse>> {
        // Sent as "1" or "0" in the "paginate_list" query parameter
        val paginateList = if (isLocalOnly) "1" else "0"
        // The map is built at call time and captured by the flow, so each collection sends the
        // same "paginate_list" value.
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

    /**
     * Accepts nullable values in the map, and passes them to the service unchanged.
     */
    fun getRequestedUsers(params: HashMap<String, String?>): Flow<ApiResponse<RecentPassResponse>> =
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

    /**
     * Errors carry the throwable as cause, with no parsed body.
     */
    fun getSafetyTips(): Flow<Resource<SafetyTipResponse>> =
        flow {
            emit(Resource.Loading())
            emit(
                try {
                    Resource.Success(authorisedRestApiService.getSafetyTips())
                } catch (error: Throwable) {
                    // Uses the cause parameter here, whereas getApplicationFields passes
                    // throwable. Both keep the raw exception.
                    Resource.Error(cause = error)
                }
            )
        }


    /* *** Home Dashboard Section *** */
    fun fetchCombinedData(

    ): Flow<ApiResponse<Profile>> = flow {
        // Returns the combined dashboard data as a Profile model, emitting inside the try.
        emit(ApiResponse.Loading)
        try {
            val response = authorisedRestApiService.fetchCombinedData()
            emit(ApiResponse.Success(response))
        } catch (e: Throwable){
            emit(
                ApiResponse.Error(
                    parseErrorBody(e)
                )
            )
        }
    }

    /* *** Subscriptions Section *** */
    fun getSubscriptionAndNote(): Flow<
            ApiResponse<SubscriptionAndNotesResponse>> = flow {
        // Logs the message, then parses the error body into the Error it emits.
        emit(ApiResponse.Loading)
        val result: ApiResponse<SubscriptionAndNotesResponse> = try {
            val response = authorisedRestApiService.getSubscriptionAndNotes()
            ApiResponse.Success(response)
        } catch (e: Throwable){
            Log.e("TAG", "getSubscriptionAndNote: "+ e.message )
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
    /**
     * Loads the editable profile as a SelfProfileResponse, logging any failure's message first.
     */
    fun getSelfProfile(): Flow<
            ApiResponse<SelfProfileResponse>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<SelfProfileResponse> = try {
            val response = authorisedRestApiService.getSelfProfile()
            ApiResponse.Success(response)
        } catch (e: Throwable){
            Log.e("TAG", "getCombinedMatches: "+ e.message )
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
    /**
     * Returns the Setting model; resetPreferences returns the same type after a reset.
     */
    fun getUserSettings(): Flow<
            ApiResponse<Setting>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<Setting> = try {
            val response = authorisedRestApiService.getUserSettings()
            ApiResponse.Success(response)
        } catch (e: Throwable){
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
    /* *** End of Subscriptions Section *** */

    /* *** Select section *** */
    fun getStateList(country_id: Int): Flow<
            ApiResponse<StateList>> = flow {
        // country_id is sent as an Int. The returned StateList is for that country.
        emit(ApiResponse.Loading)
        val result: ApiResponse<StateList> = try {
            val response = authorisedRestApiService.getStateList(country_id)
            ApiResponse.Success(response)
        } catch (e: Throwable){
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
    /**
     * No parameters; it returns the full SelectSearchList.
     */
    fun getSelectSearchList(): Flow<
            ApiResponse<SelectSearchList>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<SelectSearchList> = try {
            val response = authorisedRestApiService.getSelectSearchList( )
            ApiResponse.Success(response)
        } catch (e: Throwable){
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
    /**
     * Accepts nullable Any values, so mixed-type or absent filter values reach the service as
     * given.
     */
    fun getSelectList( params : HashMap<String,Any?>): Flow<
            ApiResponse<SelectListResponse>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<SelectListResponse> = try {
            val response = authorisedRestApiService.getSelectList( params)
            ApiResponse.Success(response)
        } catch (e: Throwable){
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
    /* *** Select section *** */

    fun getVerified(params: HashMap<String, Any?>): Flow<Resource<JsonObject>> = flow {
        // Delegates to getVerifiedBody with this@Repository, because inside the flow builder, this
        // is the FlowCollector rather than the repository.
        getVerifiedBody(params, this@Repository)
    }

    /**
     * Audio-channel counterpart of leaveChannel. Both return the raw ResponseBody.
     */
    fun leaveAudioChannel(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> {
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    val response = authorisedRestApiService.leaveAudioChannel(params)
                    ApiResponse.Success(response)
                } catch (e: Throwable) {
                    ApiResponse.Error(parseErrorBody(e))
                }
            )
        }
    }

    /**
     * Sends the caller's map and emits the single result produced by the try expression.
     */
    fun leaveChannel(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> {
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

    /**
     * Same shape as likeChat. Only the endpoint differs.
     */
    fun likeBackProfile(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> {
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

    /**
     * Forwards the parameters and wraps the ResponseBody or the parsed error.
     */
    fun likeChat(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> {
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
     * Only makes the server call. Any local session clearing is up to whoever collects the result.
     */
    fun logout(): Flow<ApiResponse<ResponseBody>> {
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

    /**
     * No arguments; the request marks every chat as seen on the server.
     */
    fun markAllChatSeen(): Flow<ApiResponse<ResponseBody>> {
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

    /**
     * Emits Resource states, so failures carry the throwable, not a parsed ErrorResponse.
     */
    fun reUploadQuabeLio(): Flow<Resource<InappropriateImageResponse>> = flow {
        emit(Resource.Loading<InappropriateImageResponse>())
        val response = try {
            // Passes the fixed string "params" as the service argument, not caller data.
            Resource.Success<InappropriateImageResponse>(authorisedRestApiService.reUploadQuabeLio("params"))
        } catch (e: Throwable) {
            Resource.Error<InappropriateImageResponse>(throwable = e)
        }
        emit(response)
    }

    /**
     * refId is passed to the service as given, to mark that one chat read.
     */
    fun markChatRead(refId: String): Flow<ApiResponse<ResponseBody>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.markChatRead(refId))
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    /**
     * Counterpart of getInvitesAndLikesList that only updates the seen state.
     */
    fun markInvitesAndLikesSeen(): Flow<ApiResponse<ResponseBody>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.markInvitesAndLikesSeen())
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    /**
     * Passes an invite. It returns ResponseBody, unlike passProfile, which returns a typed
     * PassProfile.
     */
    fun passInvite(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.passInvite(params))
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    /**
     * Wraps the typed PassProfile result, or a parsed error.
     */
    fun passProfile(params: HashMap<String, String>): Flow<ApiResponse<PassProfile>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.passProfile(params))
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }

    /**
     * Reporting and blocking share one endpoint; the caller's map decides the action.
     */
    fun reportBlockProfile(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> = flow {
        emit(ApiResponse.Loading)
        val response = try {
            ApiResponse.Success(authorisedRestApiService.reportBlockProfile(params))
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }
        emit(response)
    }



    /**
     * The return type comes from the explicit type argument on flow, so the result variable's type
     * is inferred.
     */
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

    /**
     * Sends a PurchaseList built from an empty list on every call.
     */
    fun restorePurchase() = flow<ApiResponse<BaseResponse>> {
        emit(ApiResponse.Loading)

        val response = try {
            // No purchases from the device are attached; only the empty list is sent.
            val response = authorisedRestApiService.restoreSubscription(PurchaseList(emptyList()))
            ApiResponse.Success(response)
        } catch (e: Throwable) {
            ApiResponse.Error(parseErrorBody(e))
        }

        emit(response)
    }


    /**
     * Logs under the "saveTriviaResults" label, then parses the error as usual.
     */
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


    /**
     * Sends the whole Profile model and returns the server's SaveProfileResponse.
     */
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

    /**
     * Map values are Any, so numeric scores can be sent without string conversion.
     */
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


    /**
     * Only params is sent to the service; the result is typed as FirstMessageRespondse.
     */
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
        // The inner timestamp is encrypted first. The whole map is then serialised and encrypted
        // again below, so the time is encrypted twice.
        val payloadMap = hashMapOf(
            "time" to encrypt(Date().time.toString(),aes_key, aes_iv,isBackupKey).first,
            "device_id" to appInfo.getEventSessionId(),
            "device_type" to "android"
        )
        // Only "login_type", "signature_v1" and "is_backup_key" are sent; the device fields reach
        // the server only inside the signature.
        val encryptedPayload = hashMapOf<String, String>().apply {
            put("login_type", "phone_number")
        }
        // The signature and the key flag come from the same encryption call
        val signature = encrypt(Gson().toJson(payloadMap),aes_key, aes_iv,isBackupKey)
        // The signature is Base64.DEFAULT output, so it can contain line breaks when the JSON
        // spans more than one cipher block.
        encryptedPayload["signature_v1"] = signature.first
        // Example: isBackupKey true is sent as the string "true".
        encryptedPayload["is_backup_key"] = signature.second.toString()

        // The signature, and the time inside it, were fixed when sendLoginSession was called.
        // Collecting the flow later re-sends the same values.
        return flow<Resource<ResponseBody>> {
            emit(Resource.Loading())
            val result: Resource<ResponseBody> = try {
                val response = unAuthorisedRestApiService.postSession(encryptedPayload)
                Resource.Success(response)
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }

            emit(result)
        }
    }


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
        // Example: phone_code "+91" and mobile_number "9876543210" give "+919876543210".
        val combined_number = params["phone_code"].toString() + params["mobile_number"].toString()
        // An explicit "phone_number" entry wins over the combined value and is sent exactly as
        // supplied.
        val combined_number_value =
            if (params.containsKey("phone_number")) params["phone_number"] else combined_number

        // Millisecond timestamp taken at call time, so the signature reflects when sendOtp was
        // called.
        val time = Date().time.toString()
        // z is echoed back as the second element, which is passed on as the backup-key flag.
        val timeData = encrypt(time, aes_key, aes_iv, z)

        // Device type is fixed to "android". The device id comes from appInfo's event session id.
        val jsonData = hashMapOf(
            "time" to timeData.first,
            "device_id" to appInfo.getEventSessionId(),
            "device_type" to "android",
            "combined_number" to combined_number_value
        )

        // The encrypted JSON payload is sent as the request signature
        val json = Gson().toJson(jsonData)
        // A JSON payload of 120 bytes pads to 128 bytes of ciphertext, which becomes 172 Base64
        // characters before line wrapping.
        val data = encrypt(json, aes_key, aes_iv, z)

        // Writes into the caller's own map, so the signature fields stay in it after the call.
        params["signature_v1"] = data.first
        params["is_backup_key"] = data.second.toString()

        // Only the request runs on collection. A bad key length throws from encrypt earlier, at
        // the call site.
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
     * Identifies the conversation by Int id only and logs failures before parsing them.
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

    /**
     * Returns an AcceptTriviaRequest, the same type acceptTriviaInvite returns, and logs failures.
     */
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
     * Passes the parameters as the service's named param argument and returns the
     * VideoCallResponse.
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

    // The flows that start and toggle video and audio calls, toggle hiding the first name, and
    // unlike and unmatch profiles through the API service.
    // Members used here but declared elsewhere in the class:
    //   fun parseErrorBody(e: Throwable): ErrorResponse

   fun startVideoCall(params: HashMap<String, String>): Flow<ApiResponse<VideoCallResponse>> {
       // Uses the same response type as startAudioCall, with the map passed positionally.
       return flow {
           emit(ApiResponse.Loading)
           val response = try {
               val response = authorisedRestApiService.startVideoCall(params)
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               ApiResponse.Error(parseErrorBody(e))
           }
           emit(response)
       }
   }

   /**
    * Toggles audio for the conversation id. The server holds the state, so each success flips it.
    */
   fun toggleAudioCall(conversationId: Int): Flow<ApiResponse<ResponseBody>> {
       return flow {
           emit(ApiResponse.Loading)
           val response = try {
               val response = authorisedRestApiService.toggleAudioCall(conversationId)
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               ApiResponse.Error(parseErrorBody(e))
           }
           emit(response)
       }
   }

   /**
    * No arguments; it logs failures under "hideName" before parsing the error.
    */
   fun toggleHideFirstName(): Flow<ApiResponse<ResponseBody>> {
       return flow {
           emit(ApiResponse.Loading)
           val response = try {

               val response = authorisedRestApiService.toggleHideFirstName()
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               Log.e("TAG", "hideName: ${e.message}")
               ApiResponse.Error(parseErrorBody(e))
           }
           emit(response)
       }
   }

   /**
    * Calls the service's toggleVideo with the conversation id. It mirrors toggleAudioCall.
    */
   fun toggleVideoCall(conversationId: Int): Flow<ApiResponse<ResponseBody>> {
       return flow {
           emit(ApiResponse.Loading)
           val response = try {
               val response = authorisedRestApiService.toggleVideo(conversationId)
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               ApiResponse.Error(parseErrorBody(e))
           }
           emit(response)
       }
   }


   /**
    * Forwards the map and returns the raw ResponseBody.
    */
   fun unlikeChat(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> {
       return flow {
           emit(ApiResponse.Loading)
           val response = try {

               val response = authorisedRestApiService.unlikeChat(params)
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               ApiResponse.Error(parseErrorBody(e))
           }
           emit(response)
       }
   }

   /**
    * Unmatches the profile described by the map and emits the single result.
    */
   fun unmatchProfile(params: HashMap<String, String>): Flow<ApiResponse<ResponseBody>> {
       return flow {
           emit(ApiResponse.Loading)
           val response = try {

               val response = authorisedRestApiService.unmatchProfile(params)
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               ApiResponse.Error(parseErrorBody(e))
           }
           emit(response)
       }
   }

    // Coroutine flows that send profile, location, settings, voice prompt, Adjust
    // and token updates to the server, emitting a loading state and then the outcome.
    // Used here, declared elsewhere in the class:
    //   fun parseErrorBody(e: Throwable): ErrorResponse

    fun updateProfile(profile: Profile): Flow<ApiResponse<UpdateProfileResponse>>{
        // Sends the full Profile and returns the typed UpdateProfileResponse.
        return flow {
            emit(ApiResponse.Loading)
            val response = try {
                val response = authorisedRestApiService.updateProfile(profile)
                ApiResponse.Success(response)

            } catch (e: Throwable) {
                val errorResponse = parseErrorBody(e)
                ApiResponse.Error(errorResponse)
            }
            emit(response)

        }
    }

    /**
     * Emits inside the try, so the error path emits from within the catch block.
     */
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

    /**
     * Uses Resource with a null message and the throwable. Unlike most update methods here, it
     * does not parse the error body.
     */
    fun updateFirebaseToken(params:  HashMap<String, String>): Flow<Resource<ResponseBody>>{
        return flow {
            emit(Resource.Loading())
            val response: Resource<ResponseBody> = try {
                val response = authorisedRestApiService.updateFirebaseToken(params)
                Resource.Success(response)

            } catch (e: Throwable) {
                Log.e("TAG", "getCombinedMatches: ${e.message}", )
                Resource.Error(null, e)
            }
            emit(response)
        }
    }

    /**
     * Map values are Any, so booleans and numbers go to the service as they are.
     */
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
        // Built at call time, like getFormattedLocation. Later movement of the device does not
        // change what is sent.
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

    /**
     * Returns the raw JsonObject from the server, with no model mapping.
     */
    fun updateVoicePrompt(params: HashMap<String,Any>): Flow<ApiResponse<JsonObject>>{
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


    /**
     * The return type is inferred from the emitted values, so callers see a flow of a common
     * ApiResponse supertype.
     */
    fun updateWrittenPrompt(params: HashMap<String, List<IceBreaker>?>) = flow {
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
     * Signs the upload with an encrypted JSON of time, device and audio name. The audio goes in a
     * multipart "upload" part alongside the signature fields.
     */
    fun uploadAudio(audioFile: File, aes_key: String, aes_iv: String, backupKey: Boolean): Flow<ApiResponse<AudioResponse>> {
        // A single timestamp, taken at call time, is used for the signature.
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

        val api = encrypt(params2Json, aes_key, aes_iv, backupKey)
        // Only the parts of this multipart body are sent below; the builder's own content type is
        // not used.
        val requestBody: MultipartBody = MultipartBody.Builder()
            .addFormDataPart("signature_v1", api.first)
            .addFormDataPart("is_backup_key", api.second.toString())
            .addFormDataPart("upload", audioFile.name, requestFile)
            .build()
        // requestBody is prepared before collection, so every collection uploads the same signed
        // parts.
        return flow {
            emit(ApiResponse.Loading)
            emit(
                try {
                    // The signature and file parts are passed as a list, in the order they were
                    // added.
                    val responseApi = authorisedRestApiService.uploadAudio(requestBody.parts)
                    // A response that arrives but has status false is still reported as an Error.
                    if (responseApi.status) {
                        ApiResponse.Success(
                            responseApi
                        )
                    } else {
                        // This plain Throwable is not an HttpException, so parseErrorBody returns
                        // the "Unknown Error" fallback with false.
                        ApiResponse.Error(parseErrorBody(Throwable("Something went wrong")))
                    }
                } catch (throwable: Throwable) {
                    ApiResponse.Error(parseErrorBody(throwable))
                }
            )
        }
    }

    /**
     * Only imageUploadParams is sent. The result is Success only when the response's "status"
     * entry compares equal to true.
     */
    fun uploadImage(imageUploadParams: HashMap<String, Any>, aes_key: String, aes_iv: String, backupKey: Boolean) = flow {
        emit(ApiResponse.Loading)
        emit(
            try {
                val responseApi = authorisedRestApiService.uploadImage(imageUploadParams)
                // Anything other than true under "status", including an absent entry, goes to the
                // generic error branch.
                if (responseApi["status"] == true) {
                    ApiResponse.Success(
                        responseApi
                    )
                } else {
                    // Gives the same fallback ErrorResponse as in uploadAudio, because the
                    // throwable carries no HTTP body.
                    ApiResponse.Error(parseErrorBody(Throwable("Something went wrong")))
                }
            } catch (throwable: Throwable) {
                ApiResponse.Error(parseErrorBody(throwable))
            }
        )
    }

    /**
     * Sends the InappropriateImageResponse model, as returned by getPhotos, back to the photo
     * endpoint.
     */
    fun uploadPhotos(inappropriateImageResponse: InappropriateImageResponse) = flow {
        emit(ApiResponse.Loading)
        emit(
            try {
                // A plain alias: the model object itself is posted, without copying or mapping.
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

    /**
     * Forwards the purchase parameters; the server's VerifyGooglePayment result is wrapped
     * unchanged.
     */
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

    /**
     * Goes through the unauthorised service and sends params as given, without the signature that
     * sendOtp adds.
     */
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

/**
 * Body of Repository.getVerified: sends the selfie for verification and emits Loading, then one
 * Success with the server's JSON or an Error with the throwable.
 */
suspend fun FlowCollector<Resource<JsonObject>>.getVerifiedBody(
    params: HashMap<String, Any?>,
    repository: Repository
) {
    // Runs on the collector passed as the receiver, so it emits into the flow that
    // Repository.getVerified created.
    emit(Resource.Loading())
    val result: Resource<JsonObject> = try {
        // Reaches the service through the public field, since this function is declared outside
        // the class.
        Resource.Success(repository.authorisedRestApiService.getVerified(params))
    } catch (e: Throwable) {
        Resource.Error(throwable = e)
    }
    emit(result)
}
