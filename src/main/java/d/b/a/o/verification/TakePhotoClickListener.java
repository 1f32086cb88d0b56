/*
 * Click handler that takes a still photo with the ImageCapture that the camera runnable stored on
 * the gesture fragment. It hides the keyboard, writes a JPEG to a file from ImageUtilsKt, and
 * hands the result to PhotoCaptureCallback on the main thread. While no ImageCapture exists, the
 * tap does nothing.
 */
package d.b.a.o.verification;

import android.content.Context;
import android.view.View;

import androidx.camera.core.ImageCapture;

import com.brirafen.app.ui.verification.GetGestureVerifiedFragment;

import app.billing.UtilKt;
import app.ui.videocall.ImageUtilsKt;
import app.util.helpers.AppHelpers;

import java.io.File;
import java.util.Calendar;

public final class TakePhotoClickListener implements View.OnClickListener {
    public final GetGestureVerifiedFragment fragment;

    public TakePhotoClickListener(GetGestureVerifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.hideKeyboard(view);
        ImageCapture imageCapture = fragment.imageCapture;
        if (imageCapture != null) {
            Context context = fragment.requireContext();
            // Photo file named after the current time in milliseconds
            File photoFile = ImageUtilsKt.getOrCreateFile(context, Calendar.getInstance().getTimeInMillis() + ".jpg");
            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
            try {
                // Capture results and failures reported later go to the callback; only exceptions
                // thrown by this call itself reach the catch, where they are logged with a
                // takePhoto prefix.
                imageCapture.takePicture(outputOptions, androidx.core.content.ContextCompat.getMainExecutor(fragment.requireContext()), new PhotoCaptureCallback(photoFile, fragment));
            } catch (Exception e) {
                AppHelpers.logErrorWithBuilder(e, AppHelpers.newBuilder("takePhoto: "), "TAG");
            }
        }
    }
}
