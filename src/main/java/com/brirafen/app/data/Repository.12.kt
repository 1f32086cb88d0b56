package com.brirafen.app.data

import android.util.Log
import com.brirafen.app.data.api.AuthorisedRestApiService
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.VideoCallResponse
import java.util.HashMap
import k.m0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// This excerpt shows one part of the Repository class: the flows that start and toggle
// video and audio calls, toggle hiding the first name, and unlike and unmatch profiles
// through the API service.
// Members used here but declared elsewhere in the class:
//   fun parseErrorBody(e: Throwable): ErrorResponse
class Repository(

    private val authorisedRestApiService: AuthorisedRestApiService,

) {

   /**
    * Cold flow: nothing is requested until it is collected, and each collection sends a new
    * request. Collectors see Loading first, then Success or Error.
    */
   fun startVideoCall(params: HashMap<String, String>): Flow<ApiResponse<VideoCallResponse>> {
       return flow {
           emit(ApiResponse.Loading)
           // Any throwable from the call becomes an Error built by parseErrorBody, so request
           // failures arrive as a value instead of failing the flow.
           val response = try {
               val response = authorisedRestApiService.startVideoCall(params)
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               ApiResponse.Error(parseErrorBody(e))
           }
           // The emit sits outside the try, so an exception thrown by the collector is not caught
           // and reported as an API error.
           emit(response)
       }
   }

   /**
    * Same Loading-then-result sequence as startVideoCall.
    */
   fun toggleAudioCall(conversationId: Int): Flow<ApiResponse<m0>> {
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

   fun toggleHideFirstName(): Flow<ApiResponse<m0>> {
       return flow {
           emit(ApiResponse.Loading)
           val response = try {

               val response = authorisedRestApiService.toggleHideFirstName()
               ApiResponse.Success(response)
           } catch (e: Throwable) {
               // Only this flow logs the failure message before converting it.
               Log.e("TAG", "hideName: ${e.message}")
               ApiResponse.Error(parseErrorBody(e))
           }
           emit(response)
       }
   }

   fun toggleVideoCall(conversationId: Int): Flow<ApiResponse<m0>> {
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


   fun unlikeChat(params: HashMap<String, String>): Flow<ApiResponse<m0>> {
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

   fun unmatchProfile(params: HashMap<String, String>): Flow<ApiResponse<m0>> {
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
}
