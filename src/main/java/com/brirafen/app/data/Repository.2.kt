package com.brirafen.app.data

import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.ConnectProfile
import d.g.e.q
import java.util.HashMap
import k.m0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Repository constructor(
    private val authorisedRestApiService: AuthorisedRestApiService
){

    private fun getPostInfo():q{
        val userInfo = q()
        // A signed-out user gets an empty q with neither key set.
        if(AppConstants.isUserLoggedIn()){

            val id = AppConstants.userPrimaryKey
            if (id != null) {
                // Null and empty values are both skipped, so a key is never sent with an empty
                // value.
                if (id.isNotEmpty()) {
                    userInfo.v("id", id)
                }
            }

            val secretCode = AppConstants.userSecretCode
            if (secretCode != null) {
                if (secretCode.isNotEmpty()) {
                    userInfo.v("secret_code", secretCode)
                }
            }
        }
        return userInfo
    }


    fun checkChannelStatus(channelName: String) : Flow<ApiResponse<Boolean>> = flow{
        // Loading is emitted before the request, so collectors see it first and then one Success
        // or Error.
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.checkChannelStatus(channelName)
            // A response of any other type throws here, and the catch below reports that as an
            // Error instead of failing the flow.
            response as q
            // Any throw while reading "status" also ends up as an Error emission.
            val isOnTheCall = response.q("status").d()
            emit(ApiResponse.Success(isOnTheCall))
        }
        catch (error : Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }


    /**
     * The methods below repeat the same sequence: Loading, request, cast, then Success or Error.
     */
    fun confirmCashfreePayment(params: HashMap<String, String>) : Flow<ApiResponse<m0>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.confirmCashfreePayment(params)
            response as m0
            emit(ApiResponse.Success(response))
        }
        catch (error : Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }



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


    fun deactivateAccount(): Flow<ApiResponse<m0>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.deactivateAccount();
            response as m0
            emit(ApiResponse.Success(response))
        }
        catch (error: Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }

    fun declineAudioCall(params: HashMap<String,String>): Flow<ApiResponse<m0>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.declineAudioCall(params);
            response as m0
            emit(ApiResponse.Success(response))
        }
        catch (error: Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }


    fun declineCall(params : HashMap<String,String>) : Flow<ApiResponse<m0>> = flow{
        emit(ApiResponse.Loading)
        try{
            val response = authorisedRestApiService.declineCall(params)
            response as m0
            emit(ApiResponse.Success(response))
        }
        catch(error: Throwable){
            emit(ApiResponse.Error(parseErrorBody(error)))
        }
    }


}
