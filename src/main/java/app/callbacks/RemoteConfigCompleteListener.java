/*
 * Finishes a Remote Config fetch for ImagesFragment by picking the key and IV strings passed to
 * uploadImage. It acts only while the shared makeApiCall flag is still true. In that case it first
 * cancels the timer that was started alongside the fetch. A successful task with non-empty "aes"
 * and "iv" values uploads with those strings and false. Every other case uploads with the fixed
 * strings and true.
 */
package app.callbacks;

import android.net.Uri;
import android.os.CountDownTimer;

import app.util.helpers.AppHelpers;

public final class RemoteConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final kotlin.jvm.internal.Ref.BooleanRef apiCallFlag;
    public final CountDownTimer timer;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    public final ImagesFragment fragment;
    public final Uri outputUri;

    public RemoteConfigCompleteListener(kotlin.jvm.internal.Ref.BooleanRef makeApiCall, CountDownTimer countDownTimer, com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig, ImagesFragment imagesFragment, Uri uri) {
        this.apiCallFlag = makeApiCall;
        this.timer = countDownTimer;
        this.remoteConfig = firebaseRemoteConfig;
        this.fragment = imagesFragment;
        this.outputUri = uri;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        kotlin.jvm.internal.Ref.BooleanRef makeApiCall = this.apiCallFlag;
        CountDownTimer countDownTimer = this.timer;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        ImagesFragment imagesFragment = this.fragment;
        Uri uri = this.outputUri;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(makeApiCall, "$makeApiCall");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countDownTimer, "$firebaseCountDownTimer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$mFirebaseRemoteConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "$outputImageUri");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // A false flag makes this completion a no-op: the timer is not cancelled and nothing is
        // uploaded.
        if (makeApiCall.element) {
            countDownTimer.cancel();
            // Uses the config strings only when task.isSuccessful() holds and both "aes" and "iv" are
            // non-empty. Otherwise control falls through to the fixed strings.
            if (task.isSuccessful()) {
                // Each value must have a length above zero. An empty string for either key skips
                // to the fixed pair below.
                if (AppHelpers.lengthOf(firebaseRemoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0) {
                    if (AppHelpers.lengthOf(firebaseRemoteConfig, "iv", "mFirebaseRemoteConfig.getString(\"iv\")") > 0) {
                        String aesKey = firebaseRemoteConfig.getString("aes");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aesKey, "mFirebaseRemoteConfig.getString(\"aes\")");
                        String iv = firebaseRemoteConfig.getString("iv");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iv, "mFirebaseRemoteConfig.getString(\"iv\")");
                        imagesFragment.uploadImage(uri, aesKey, iv, false);
                        return;
                    }
                }
            }
            // Reached on a failed task or when either config value is empty.
            imagesFragment.uploadImage(uri, "YOUR_AES_KEY", "YOUR_AES_IV", true);
        }
    }
}
