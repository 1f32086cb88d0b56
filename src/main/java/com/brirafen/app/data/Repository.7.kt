package com.brirafen.app.data

import android.content.Context
import android.util.Log
import app.billing.Resource
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.api.NonAuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse
import com.brirafen.app.data.response.select.SelectListResponse
import com.brirafen.app.data.response.subscriptions.SubscriptionAndNotesResponse
import com.brirafen.app.data.response.subscriptions.select.SelectSearchList
import com.brirafen.app.data.response.subscriptions.select.StateList
import d.g.e.q
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps each API call in a cold flow that emits Loading, then exactly one Success or Error. Every
 * new collection repeats the request.
 */
class Repository(
    private val context: Context,
    private val authorisedRestApiService: AuthorisedRestApiService,
    private val nonAuthorisedRestApiService: NonAuthorisedRestApiService
) {

    /* *** Home Dashboard Section *** */
    fun fetchCombinedData(

    ): Flow<ApiResponse<Profile>> = flow {
        // Loading goes out before the request starts, so collectors can show progress while the
        // call is suspended.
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
        emit(ApiResponse.Loading)
        // The try is used as an expression and the emit comes after it. This way an exception
        // thrown by a downstream collector while handling the result is not caught here and turned
        // into an Error.
        val result: ApiResponse<SubscriptionAndNotesResponse> = try {
            val response = authorisedRestApiService.getSubscriptionAndNotes()
            ApiResponse.Success(response)
        } catch (e: Throwable){
            Log.e("TAG", "getSubscriptionAndNote: "+ e.message )
            // Any Throwable from the call becomes an Error built by parseErrorBody, so collectors
            // never see the exception itself.
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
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
        emit(ApiResponse.Loading)
        val result: ApiResponse<StateList> = try {
            // The country id is forwarded unchanged, with no range check here.
            val response = authorisedRestApiService.getStateList(country_id)
            ApiResponse.Success(response)
        } catch (e: Throwable){
            ApiResponse.Error(
                parseErrorBody(e)
            )
        }
        emit(result)
    }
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
    fun getSelectList( params : HashMap<String,Any?>): Flow<
            ApiResponse<SelectListResponse>> = flow {
        emit(ApiResponse.Loading)
        val result: ApiResponse<SelectListResponse> = try {
            // The map is passed through as given, including entries whose value is null.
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

    fun getVerified(params: HashMap<String, Any?>): Flow<Resource<q>> = flow {
        getVerifiedBody(params, this@Repository)
    }

}
