/*
 * Declares the signed-in user's server calls as Retrofit suspend functions, grouped as account,
 * profile, settings and Select, discovery, chat, calls, trivia and payments. Each call suspends
 * the calling coroutine until the response arrives. A model return type is parsed from the
 * response body, ResponseBody hands back the body unparsed, and JsonObject gives a parsed but
 * untyped tree that the caller reads by key. None returns Response<T>, so an HTTP error status
 * surfaces as a thrown HttpException that callers must catch, not as a return value.
 */
package com.brirafen.app.data.api

import com.brirafen.app.data.model.AppLaunchResponse
import com.brirafen.app.data.model.BaseResponse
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
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Calls made with the user's auth token (the Authorization header is added by the client's
 * interceptor).
 */
interface AuthorisedRestApiService {
    // Paths are relative to the REST base URL.

    // Account and session
    @GET("appLaunch")
    suspend fun appLaunch(): AppLaunchResponse

    @POST("activateAccount")
    suspend fun activateAccount(): JsonObject

    @POST("deactivateAccount")
    suspend fun deactivateAccount(): ResponseBody

    /**
     * The map is serialized as one JSON object, one key per entry, by the converter the Retrofit
     * instance was built with.
     */
    @POST("deleteAccount")
    suspend fun deleteAccount(@Body params: HashMap<String, String>): ResponseBody

    @POST("logout")
    suspend fun logout(): ResponseBody

    @GET("getFirebaseToken")
    suspend fun getFirebaseToken(): JsonObject

    @POST("updateFirebaseToken")
    suspend fun updateFirebaseToken(@Body params: HashMap<String, String>): ResponseBody

    @POST("updateAdjust")
    suspend fun updateAdjust(@Body params: HashMap<String, String>): ResponseBody

    // Profile
    @GET("getOwnInfo")
    suspend fun getOwnInfo(): OwnInfo

    @GET("getSelfProfile")
    suspend fun getSelfProfile(): SelfProfileResponse

    @POST("saveSelfProfile")
    suspend fun saveSelfProfile(@Body profile: Profile): SaveProfileResponse

    /**
     * Both saveSelfProfile and updateProfile post a whole Profile object as the body, and each has
     * its own reply model.
     */
    @POST("updateProfile")
    suspend fun updateProfile(@Body profile: Profile): UpdateProfileResponse

    /**
     * The ref goes into the URL as ?ref=..., percent-encoded by Retrofit, so spaces or & in a ref
     * still reach the server as one value.
     */
    @GET("fetchProfile")
    suspend fun fetchProfile(@Query("ref") ref: String): ProfileResponse

    @GET("fetchCombinedData")
    suspend fun fetchCombinedData(): Profile

    @POST("toggleHideFirstName")
    suspend fun toggleHideFirstName(): ResponseBody

    @GET("getApplicationFields")
    suspend fun getApplicationFields(): ApplicationFields

    @POST("getCommunities")
    suspend fun getCommunities(@Body params: HashMap<String, String>): CommunityListResponse

    @POST("getFormattedLocation")
    suspend fun getFormattedLocation(@Body params: HashMap<String, String>): FormattedAddress

    @POST("updateLocation")
    suspend fun updateLocation(@Body params: HashMap<String, String>): FormattedAddress

    @GET("getImagePrompts")
    suspend fun getImagePrompts(): ImagePrompts

    @POST("saveImagePrompts")
    suspend fun saveImagePrompts(@Body params: HashMap<String, String>): ResponseBody

    /**
     * The values are typed Any, so entries of mixed types, such as text, numbers and booleans, are
     * each serialized by their own runtime type.
     */
    @POST("updateVoicePrompt")
    suspend fun updateVoicePrompt(@Body params: HashMap<String, Any>): JsonObject

    /**
     * The value type allows a null list. Whether such an entry is written as JSON null or left out
     * depends on the converter's null handling.
     */
    @POST("updateWrittenPrompt")
    suspend fun updateWrittenPrompt(@Body params: HashMap<String, List<IceBreaker>?>): JsonObject

    @Multipart
    @POST("uploadAudio")
    suspend fun uploadAudio(@Part parts: List<MultipartBody.Part>): AudioResponse

    /**
     * The reply is read into an untyped map rather than a model, so callers look up fields by key
     * and cast the values themselves.
     */
    @POST("uploadImage")
    suspend fun uploadImage(@Body params: HashMap<String, Any>): HashMap<String, Any>

    @GET("getPhotos")
    suspend fun getPhotos(): InappropriateImageResponse

    @POST("postPhotos")
    suspend fun postPhotos(@Body params: InappropriateImageResponse): InappropriateImageResponse

    /**
     * Although this is a POST, its one argument travels in the URL as ?params=..., and the body is
     * empty.
     */
    @POST("reUploadQuabeLio")
    suspend fun reUploadQuabeLio(@Query("params") params: String): InappropriateImageResponse

    @POST("getVerified")
    suspend fun getVerified(@Body params: HashMap<String, Any?>): JsonObject

    // Settings and select
    @GET("getUserSettings")
    suspend fun getUserSettings(): Setting

    @POST("updateSettings")
    suspend fun updateSettings(@Body params: HashMap<String, Any>): ResponseBody

    @POST("resetSetting")
    suspend fun resetSetting(): Setting

    /**
     * The Int is written into the query as its decimal text, so 5 becomes ?country_id=5.
     */
    @GET("getStateList")
    suspend fun getStateList(@Query("country_id") country_id: Int): StateList

    @GET("getSelectSearchList")
    suspend fun getSelectSearchList(): SelectSearchList

    /**
     * The map may hold null values. The reply is the model the Select list renders: its users fill
     * the adapter and the count, and a non-null nextCursor turns on the paging progress row.
     */
    @POST("getSelectList")
    suspend fun getSelectList(@Body params: HashMap<String, Any?>): SelectListResponse

    // Discover and connections
    @POST("getProfiles")
    suspend fun getProfiles(
        @QueryMap queryMap: HashMap<String, String>,
        @Body statusArray: HashMap<String, Any>
    ): DiscoverResponse

    @POST("passProfile")
    suspend fun passProfile(@Body params: HashMap<String, String>): PassProfile

    @POST("connectProfile")
    suspend fun connectProfile(@Body params: HashMap<String, String>): ConnectProfile

    @POST("likeBackProfile")
    suspend fun likeBackProfile(@Body params: HashMap<String, String>): ResponseBody

    @POST("reportBlockProfile")
    suspend fun reportBlockProfile(@Body params: HashMap<String, String>): ResponseBody

    @POST("unmatchProfile")
    suspend fun unmatchProfile(@Body params: HashMap<String, String>): ResponseBody

    @POST("getPassedUsers")
    suspend fun getPassedUsers(@Body params: HashMap<String, String>): RecentPassResponse

    /**
     * Unlike getPassedUsers, the map's values may be null here, so an absent value can be passed
     * without a placeholder string.
     */
    @POST("getRequestedUsers")
    suspend fun getRequestedUsers(@Body params: HashMap<String, String?>): RecentPassResponse

    @GET("getInvitesAndLikesList")
    suspend fun getInvitesAndLikesList(): InvitesResponse

    @POST("getLikesList")
    suspend fun getLikesList(@Body params: HashMap<String, String>): InvitesResponse

    @POST("markInvitesAndLikesSeen")
    suspend fun markInvitesAndLikesSeen(): ResponseBody

    @POST("acceptInvite")
    suspend fun acceptInvite(@Body params: HashMap<String, String>): ResponseBody

    @POST("passInvite")
    suspend fun passInvite(@Body params: HashMap<String, String>): ResponseBody

    @POST("sendNote")
    suspend fun sendNote(@Body param: HashMap<String, Any>): SendNote

    @GET("getSafetyTips")
    suspend fun getSafetyTips(): SafetyTipResponse

    // Chat
    @POST("getCombinedMatches")
    suspend fun getCombinedMatches(@Body params: HashMap<String, String>): CombinedMatchesResponse

    @POST("getMatches")
    suspend fun getMatches(@Body params: HashMap<String, String>): Conversations

    @POST("getLinkedConnection")
    suspend fun getLinkedConnection(@Body params: HashMap<String, String>): ActiveLinkedUsers

    /**
     * The ref is sent in the query string of a POST with an empty body, and the raw reply is
     * returned unparsed.
     */
    @POST("markChatRead")
    suspend fun markChatRead(@Query("ref") refId: String): ResponseBody

    @POST("markAllChatSeen")
    suspend fun markAllChatSeen(): ResponseBody

    @POST("sendChatMessage")
    suspend fun sendChatMessage(@Body params: HashMap<String, String>): FirstMessageRespondse

    @POST("likeChat")
    suspend fun likeChat(@Body params: HashMap<String, String>): ResponseBody

    @POST("unlikeChat")
    suspend fun unlikeChat(@Body params: HashMap<String, String>): ResponseBody

    // Calls
    @POST("startVideoCall")
    suspend fun startVideoCall(@Body params: HashMap<String, String>): VideoCallResponse

    /**
     * Same reply model as startVideoCall, so audio and video call setup can share one reader.
     */
    @POST("startAudioCall")
    suspend fun startAudioCall(@Body param: HashMap<String, String>): VideoCallResponse

    /**
     * The channel name goes in the query. The status comes back as an untyped JSON object, so the
     * caller reads its fields by key.
     */
    @GET("checkChannelStatus")
    suspend fun checkChannelStatus(@Query("channel_name") channelName: String): JsonObject

    @GET("checkAudioChannelStatus")
    suspend fun checkAudioChannelStatus(@Query("channel_name") channelName: String): JsonObject

    @POST("leaveChannel")
    suspend fun leaveChannel(@Body params: HashMap<String, String>): ResponseBody

    @POST("leaveAudioChannel")
    suspend fun leaveAudioChannel(@Body params: HashMap<String, String>): ResponseBody

    @POST("declineCall")
    suspend fun declineCall(@Body params: HashMap<String, String>): ResponseBody

    @POST("declineAudioCall")
    suspend fun declineAudioCall(@Body params: HashMap<String, String>): ResponseBody

    /**
     * The conversation id is an Int written into the query string, and the body is empty.
     */
    @POST("toggleVideo")
    suspend fun toggleVideo(@Query("conversation_id") conversationId: Int): ResponseBody

    @POST("toggleAudioCall")
    suspend fun toggleAudioCall(@Query("conversation_id") conversationId: Int): ResponseBody

    // Trivia
    @POST("sendTriviaInvite")
    suspend fun sendTriviaInvite(@Query("conversation_id") conversationId: Int): SendTriviaRequest

    @POST("acceptTriviaInvite")
    suspend fun acceptTriviaInvite(@Body params: HashMap<String, String>): AcceptTriviaRequest

    @POST("declineTriviaInvite")
    suspend fun declineTriviaInvite(@Body params: HashMap<String, String>): ResponseBody

    /**
     * Takes the conversation id in the URL like sendTriviaInvite, but replies with the same
     * AcceptTriviaRequest model as acceptTriviaInvite, so both replies can be read the same way.
     */
    @POST("startAnotherRound")
    suspend fun startAnotherRound(@Query("conversation_id") conversationId: Int): AcceptTriviaRequest

    /**
     * The values are typed Any, so numeric and text values can share one body. endTrivia takes the
     * same map shape.
     */
    @POST("saveTriviaResults")
    suspend fun saveTriviaResults(@Body params: HashMap<String, Any>): ResponseBody

    @POST("endTrivia")
    suspend fun endTrivia(@Body params: HashMap<String, Any>): ResponseBody

    // Subscriptions and payments
    @GET("getSubscriptionAndNotes")
    suspend fun getSubscriptionAndNotes(): SubscriptionAndNotesResponse

    /**
     * Returns a typed model, while confirmCashfreePayment below returns only the raw body. That
     * call's success is therefore known from its not throwing.
     */
    @POST("getCashfreeOrderId")
    suspend fun getCashfreeOrderId(@Body params: HashMap<String, String>): CashFreeResponse

    @POST("confirmCashfreePayment")
    suspend fun confirmCashfreePayment(@Body params: HashMap<String, String>): ResponseBody

    @POST("verifyGooglePayment")
    suspend fun verifyGooglePayment(@Body params: HashMap<String, String>): VerifyGooglePayment

    /**
     * Unlike the map-bodied calls, the purchases are sent as a serialized PurchaseList model, and
     * the reply is the shared BaseResponse type.
     */
    @POST("restoreSubscription")
    suspend fun restoreSubscription(@Body purchaseList: PurchaseList): BaseResponse
}
