/*
 * Receives the result of a UCrop crop for ImagesFragment, stores the cropped image Uri in the
 * fragment's image list and starts the upload path. The new entry replaces the slot at
 * selectedPosition, or is appended when no slot was selected. The adapter is told to redraw that
 * slot with placeholders. Then an AutoRetryTimer and a Remote Config fetch are both started,
 * sharing one makeApiCall flag. RemoteConfigCompleteListener later reads that flag, cancels the
 * timer and picks the upload keys.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import app.billing.ImageAdapter;

import app.util.helpers.AppHelpers;

import com.brirafen.app.data.model.Image;
import com.yalantis.ucrop.UCrop;

public final class CropResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final ImagesFragment fragment;

    public CropResultHandler(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult o) {
        ImagesFragment imagesFragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
        Intent intent = result.getData();
        // A missing result intent or a null crop output leaves the list, adapter and selection
        // untouched.
        if (intent != null) {
            Uri output = UCrop.getOutput(intent);
            if (output != null) {
                // -1 means no existing slot was chosen, and it is turned into the end index so the
                // image is appended. Example: with 3 images, selectedPosition becomes 3, size 3 is
                // not greater than 3, so add runs.
                if (imagesFragment.selectedPosition == -1) {
                    imagesFragment.selectedPosition = imagesFragment.images.size();
                }
                int size = imagesFragment.images.size();
                int selectedPosition = imagesFragment.selectedPosition;
                if (size > selectedPosition) {
                    imagesFragment.images.set(selectedPosition, new Image(output.toString(), null, null, null, null));
                } else {
                    imagesFragment.images.add(new Image(output.toString(), null, null, null, null));
                }
                ImageAdapter imageAdapter = imagesFragment.photoAdapter;
                if (imageAdapter != null) {
                    imageAdapter.showPlaceholders = true;
                    imageAdapter.notifyItemChanged(imagesFragment.selectedPosition);
                    // makeApiCall is one mutable flag, starting true, handed to both the timer and
                    // the completion listener so they see the same value.
                    kotlin.jvm.internal.Ref.BooleanRef makeApiCall = new kotlin.jvm.internal.Ref.BooleanRef();
                    makeApiCall.element = true;
                    CountDownTimer autoRetryTimer = new AutoRetryTimer(makeApiCall, imagesFragment, output);
                    autoRetryTimer.start();
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                    com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
                    // A zero minimum fetch interval asks Remote Config to fetch fresh values on
                    // this call instead of serving cached ones.
                    settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
                    com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settings, "Builder()\n            .s\u2026s(0)\n            .build()");
                    AppHelpers.runTask(remoteConfig, settings).addOnCompleteListener(new RemoteConfigCompleteListener(makeApiCall, autoRetryTimer, remoteConfig, imagesFragment, output));
                    return;
                }
                // Reached only when photoAdapter is null; by then the image list has already been
                // changed.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                throw null;
            }
        }
    }
}
