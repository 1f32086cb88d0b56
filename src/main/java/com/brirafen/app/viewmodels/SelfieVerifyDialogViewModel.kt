package com.brirafen.app.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.billing.Resource
import app.media.selfieUploadImageCoroutine
import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.verification.ApiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Uploads the selfie and sends it for verification.
 */
class SelfieVerifyDialogViewModel(
    @JvmField val repository: Repository
): ViewModel() {

    /**
     * Prepares the captured selfie (resized, compressed, faces detected when asked) and uploads
     * it. A success carries the server's map with the stored "photo" URL.
     */
    fun imageUploadApi(
        context: Context,
        imageUri: Uri,
        faceDetection: Boolean,
        key: String,
        iv: String,
        isBackupKey: Boolean
    ): Flow<ApiResponse<Map<String, Any>>> = flow {
        selfieUploadImageCoroutine(this, context, imageUri, faceDetection, this@SelfieVerifyDialogViewModel, key, iv, isBackupKey)
    }

    /**
     * Sends the uploaded selfie's URL ("selfie_url") for verification.
     */
    fun sendVerificationApi(params: HashMap<String, Any>): Flow<ApiState> =
        repository.getVerified(HashMap<String, Any?>(params)).map { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> ApiState.LOADING
                Resource.Status.SUCCESS -> ApiState.START
                Resource.Status.ERROR -> ApiState.ERROR
            }
        }
}
