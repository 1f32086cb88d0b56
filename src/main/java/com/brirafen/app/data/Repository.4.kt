package com.brirafen.app.data

import android.location.Location
import android.util.Log

import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.brirafen.app.data.response.home.CommunityListResponse
import com.brirafen.app.data.response.home.chat.CombinedMatchesResponse
import com.brirafen.app.data.response.onboarding.FormattedAddress
import com.brirafen.app.data.response.subscriptions.CashFreeResponse

import app.billing.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each call returns a cold flow, so every collection sends a new request. Loading always comes
 * first, then exactly one Success or Error.
 */
class Repository(
	private val authorisedRestApiService: AuthorisedRestApiService
) {

	fun getApplicationFields(): Flow<Resource<ApplicationFields>> =
		flow {
			emit(Resource.Loading())
			try {
				emit(Resource.Success(data = authorisedRestApiService.getApplicationFields()))
			} catch (throwable: Throwable) {
				emit(Resource.Error(throwable = throwable))
			}
		}

	fun getCashfreeOrderId(params: HashMap<String, String>): Flow<ApiResponse<CashFreeResponse>> =
		flow {
			emit(ApiResponse.Loading)
			try {
				emit(ApiResponse.Success(data = authorisedRestApiService.getCashfreeOrderId(params)))
			} catch (e: Throwable) {
				// ApiResponse carries the result of parseErrorBody, while Resource flows keep the
				// raw throwable.
				emit(ApiResponse.Error(parseErrorBody(e)))
			}
		}


	fun getCombinedMatches(params: HashMap<String, String>): Flow<ApiResponse<CombinedMatchesResponse>> =
		flow {
			emit(ApiResponse.Loading)
			try {
				emit(ApiResponse.Success(authorisedRestApiService.getCombinedMatches(params)))
			} catch (e: Throwable) {
				emit(ApiResponse.Error(parseErrorBody(e)))
			}
		}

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

	fun getFirebaseAuthToken(): Flow<ApiResponse<String>> =
		flow {
			emit(ApiResponse.Loading)
			try {
				val response = authorisedRestApiService.getFirebaseToken()
				// A missing or unreadable firebase_token throws inside the try, so it arrives as
				// an Error instead of escaping the flow.
				val firebaseToken = response["firebase_token"].asString
				emit(ApiResponse.Success(firebaseToken))
			} catch (e: Throwable) {
				emit(ApiResponse.Error(parseErrorBody(e)))
			}
		}

	/**
	 * Latitude and longitude are read once when this is called, not when the flow is collected, so
	 * every collection sends the same coordinates.
	 */
	fun getFormattedLocation(location: Location): Flow<ApiResponse<FormattedAddress>> {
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

}
