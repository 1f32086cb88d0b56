/*
 * Prepares a selfie image from a URI into a map, then uploads it through the view model's
 * repository and relays every response of the upload flow to the given collector.
 */
package app.media

import android.content.Context
import android.net.Uri
import com.brirafen.app.data.model.ApiResponse
import app.ui.videocall.prepareSelfieImage
import com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Same as uploadImageCoroutine, except that prepareSelfieImage prepares the image.
 */
suspend fun selfieUploadImageCoroutine(
    flowCollector: FlowCollector<ApiResponse<Map<String, Any>>>,
    context: Context,
    imageUri: Uri ,
    compress: Boolean,
    viewModel: SelfieVerifyDialogViewModel,
    userId : String,
    type : String,
    overwrite: Boolean
) {
    // The compress flag is passed to prepareSelfieImage as selfieCameraSide, and the map it
    // returns goes to uploadImage unchanged.
    val hashMap = prepareSelfieImage(
        context = context,
        files = imageUri,
        selfieCameraSide = compress
    )
    // emitAll collects the repository flow to its end, so each response reaches flowCollector
    // before this function returns.
    flowCollector.emitAll(
        viewModel.repository.uploadImage(
            hashMap,
            userId,
            type,
            overwrite
        )
    )
}
