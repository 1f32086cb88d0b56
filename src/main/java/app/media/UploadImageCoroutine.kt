/*
 * Turns an image URI into a map with prepareImage and uploads it through the ImagesViewModel's
 * repository, forwarding each upload response to the caller's collector.
 */
package app.media

import android.content.Context
import android.net.Uri
import com.brirafen.app.data.model.ApiResponse
import app.ui.videocall.prepareImage
import com.brirafen.app.viewmodels.ImagesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends until the upload flow completes. compress is passed on as the face-detection flag of
 * prepareImage.
 */
suspend fun uploadImageCoroutine(
    flowCollector: FlowCollector<ApiResponse<Map<String, Any>>>,
    context: Context,
    imageUri: Uri ,
    compress: Boolean,
    viewModel: ImagesViewModel,
    userId : String,
    type : String,
    overwrite: Boolean
) {
    // The map from prepareImage is passed to uploadImage as is, together with userId, type and
    // overwrite.
    val hashMap = prepareImage(
        context = context,
        files = imageUri,
        selfieCameraSide = compress
    )
    // Responses reach flowCollector in the order the repository flow emits them, and an exception
    // thrown by that flow propagates out of this function.
    flowCollector.emitAll(
        viewModel.repository.uploadImage(
            hashMap,
            userId,
            type,
            overwrite
        )
    )
}
