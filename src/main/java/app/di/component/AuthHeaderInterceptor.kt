/*
 * Rebuilds each outgoing request with extra headers, reading the token from the shared in-memory
 * AuthTokenHolder, which AuthTokenFetcher must fill first, then sends it and reacts to the status
 * code before handing back the same response.
 */
package app.di.component

import app.billing.AppInfoProvider
import app.billing.EventLogger
import app.util.helpers.AppHelpers
import com.brirafen.app.data.dataStore.DataStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.neetho.app.R
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

/**
 * Adds the auth token (when one is set) and the standard device/app headers to every request.
 * On a 401 it deletes the stored auth token, and on a 403 it stores the `profile_state`
 * field of the response body, or an empty string when it is missing or unreadable.
 */
class AuthHeaderInterceptor(
    private val dataStore: DataStore,
    private val networkInfo : AppInfoProvider,
    private val idProvider: EventLogger
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = AuthTokenHolder.token
        // The token is sent as stored, with no scheme prefix, and header() replaces any
        // Authorization value already present.
        if (token != "") {
            builder.header("Authorization", token)
        }
        builder.header("device-type", "android")
        builder.header("app-version", networkInfo.getAppVersion())
        builder.header("model-details", networkInfo.getDeviceName())
        builder.header("os-version", android.os.Build.VERSION.SDK_INT.toString() + "")
        builder.header("app-name", networkInfo.context.getString(R.string.app_name))

        // Both headers carry the same advertising id and are added only when it is non-empty.
        if(!idProvider.getAdvertisementId().isNullOrEmpty()) {
            builder.header("unique-identifier", idProvider.getAdvertisementId()!!)
        }
        if(!idProvider.getAdvertisementId().isNullOrEmpty()) {
            builder.header("advertising-id", idProvider.getAdvertisementId()!!)
        }
        val response = chain.proceed(builder.build())
        when (response.code) {
            // Only the stored token is deleted; AuthTokenHolder keeps its value for later
            // requests.
            401 -> dataStore.deleteValue(DataStore.AUTH_TOKEN)
            403 -> {
                var profileState = ""
                try {
                    val responseBody = response.body!!
                    val source = responseBody.source()
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer
                    // A missing body or Content-Type makes !! throw, and the catch then leaves the
                    // profile state empty.
                    val contentType = responseBody.contentType()!!
                    val charset: Charset? = contentType.charset(Charset.forName("UTF-8"))
                    // Reading a clone leaves the buffered bytes in place, so the caller can still
                    // consume the returned body.
                    val bodyString: String = buffer.clone().readString(charset!!)
                    val jsonObject: JsonObject? =
                        Gson().fromJson(bodyString, JsonObject::class.java)
                    // An empty body makes fromJson return null; a profile_state that is not a
                    // primitive makes asString throw.
                    if (jsonObject != null && jsonObject.has("profile_state")) {
                        profileState = jsonObject["profile_state"].asString
                    }
                } catch (e: Exception) {
                    AppHelpers.logErrorWithBuilder(e, AppHelpers.newBuilder("Error: "), "Utils")
                }
                // Runs on every 403, overwriting any earlier stored state.
                dataStore.setValue(
                    DataStore.PROFILE_STATE,
                    profileState
                )
            }
            else -> {}
        }
        return response
    }

}
