/*
 * Takes a photo with the ImageCapture that CameraBindingRunnable stored on GetVerifiedFragment.
 * After passing the view to preventDoubleTap, it names a JPEG file after the current time and
 * builds output options for that file. It then starts the capture and has a PhotoCaptureCallback,
 * given the file and fragment, receive the outcome on the main thread. Before the camera is bound,
 * the tap does nothing.
 */
package app.ui.home.callbacks;

import android.content.Context;
import android.view.View;

import app.billing.UtilKt;

import app.ui.videocall.ImageUtilsKt;

import app.util.helpers.AppHelpers;

import androidx.camera.core.ImageCapture;

import androidx.core.content.ContextCompat;

import com.brirafen.app.ui.home.GetVerifiedFragment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Calendar;

public final class TakePhotoClickListener implements View.OnClickListener {
    public final GetVerifiedFragment getVerifiedFragment;

    public TakePhotoClickListener(GetVerifiedFragment getVerifiedFragment) {
        this.getVerifiedFragment = getVerifiedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GetVerifiedFragment getVerifiedFragment = this.getVerifiedFragment;
        Intrinsics.checkNotNullParameter(getVerifiedFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        ImageCapture imageCapture = getVerifiedFragment.imageCapture;
        if (imageCapture != null) {
            Context context = getVerifiedFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The file name is the current time in epoch milliseconds plus ".jpg"; for example, a
            // clock value of 1234 gives "1234.jpg".
            File orCreateFile = ImageUtilsKt.getOrCreateFile(context, String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg");
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(orCreateFile).build();
            Intrinsics.checkNotNullExpressionValue(outputFileOptions, "Builder(photoFile).build()");
            try {
                // The main executor lets the callback update views. Only exceptions thrown while
                // starting the capture reach the catch below; failures during capture go to the
                // callback.
                imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(getVerifiedFragment.requireContext()), new PhotoCaptureCallback(orCreateFile, getVerifiedFragment));
            } catch (Exception e) {
                // Logs under the tag "TAG" with a "takePhoto: " prefix, and the tap then ends
                // without a photo.
                AppHelpers.logErrorWithBuilder(e, AppHelpers.newBuilder("takePhoto: "), "TAG");
            }
        }
    }
}
