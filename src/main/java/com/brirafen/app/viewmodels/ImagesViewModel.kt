package com.brirafen.app.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Image
import app.media.uploadImageCoroutine
import kotlinx.coroutines.flow.flow

/**
 * Uploads the photos of the photo grid and keeps the grid's current list for the screens that
 * host it.
 */
class ImagesViewModel(@JvmField val repository: Repository) : ViewModel() {

    // The photos the grid holds now, as its host last received them
    @JvmField
    var photos: List<Image> = emptyList()

    /**
     * Prepares the picked image (resized, compressed, faces detected when asked) and uploads it.
     * Each call gives a new LiveData; the upload runs once it is observed.
     */
    fun uploadImage(
        context: Context,
        imageUri: Uri,
        faceDetection: Boolean,
        key: String,
        iv: String,
        isOverwrite: Boolean
    ): LiveData<ApiResponse<Map<String, Any>>> = flow {
        uploadImageCoroutine(this, context, imageUri, faceDetection, this@ImagesViewModel, key, iv, isOverwrite)
    }.asLiveData()
}
