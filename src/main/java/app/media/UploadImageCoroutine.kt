package app.media

import android.content.Context
import android.net.Uri
import app.billing.Resource
import app.ui.videocall.prepareImage
import com.brirafen.app.viewmodels.ImagesViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends until the upload flow completes. imageUri may be null and is passed to prepareImage
 * without a check.
 */
suspend fun uploadImageCoroutine(
    flowCollector: FlowCollector<Resource<String>>,
    context: Context,
    imageUri: Uri? ,
    compress: Boolean,
    viewModel: ImagesViewModel,
    userId : String,
    type : String,
    overwrite: Boolean
) {
    val hashMap = prepareImage(
        context = context,
        imageUri = imageUri,
        compress = compress
    )
    // Every value from the upload flow is forwarded to flowCollector in order.
    flowCollector.emitAll(
        viewModel.repository.uploadImage(
            hashMap,
            userId,
            type,
            overwrite
        )
    )
}
