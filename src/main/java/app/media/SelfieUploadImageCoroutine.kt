package app.media

import android.content.Context
import android.net.Uri
import app.billing.Resource
import app.ui.videocall.prepareSelfieImage
import com.brirafen.app.viewmodels.SelfieVerifyDialogViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Same as uploadImageCoroutine, except that prepareSelfieImage prepares the image. imageUri may be
 * null and is passed on unchecked.
 */
suspend fun selfieUploadImageCoroutine(
    flowCollector: FlowCollector<Resource<String>>,
    context: Context,
    imageUri: Uri? ,
    compress: Boolean,
    viewModel: SelfieVerifyDialogViewModel,
    userId : String,
    type : String,
    overwrite: Boolean
) {
    val hashMap = prepareSelfieImage(
        context = context,
        imageUri = imageUri,
        compress = compress
    )
    // Relays every upload status to the caller's collector until the upload flow ends.
    flowCollector.emitAll(
        viewModel.repository.uploadImage(
            hashMap,
            userId,
            type,
            overwrite
        )
    )
}
