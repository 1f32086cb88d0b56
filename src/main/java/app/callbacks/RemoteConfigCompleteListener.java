package app.callbacks;

import android.net.Uri;
import android.os.CountDownTimer;

import app.util.helpers.AppHelpers;

/**
 * Runs when the remote config task completes and uploads the cropped image with the fetched key
 * and IV, or with fixed strings.
 */
public final class RemoteConfigCompleteListener implements d.g.a.d.m.e_2 {
    public final i.u.c.r apiCallFlag;
    public final CountDownTimer timer;
    public final d.g.d.k0.f_2 remoteConfig;
    public final ImagesFragment fragment;
    public final Uri outputUri;

    public RemoteConfigCompleteListener(i.u.c.r makeApiCall, CountDownTimer countDownTimer, d.g.d.k0.f_2 firebaseRemoteConfig, ImagesFragment imagesFragment, Uri uri) {
        this.apiCallFlag = makeApiCall;
        this.timer = countDownTimer;
        this.remoteConfig = firebaseRemoteConfig;
        this.fragment = imagesFragment;
        this.outputUri = uri;
    }

    @Override
    public final void a(d.g.a.d.m.j_2 task) {
        i.u.c.r makeApiCall = this.apiCallFlag;
        CountDownTimer countDownTimer = this.timer;
        d.g.d.k0.f_2 firebaseRemoteConfig = this.remoteConfig;
        ImagesFragment imagesFragment = this.fragment;
        Uri uri = this.outputUri;
        int flag = ImagesFragment.DEFAULT_FLAG;
        i.u.c.k_2.f(makeApiCall, "$makeApiCall");
        i.u.c.k_2.f(countDownTimer, "$firebaseCountDownTimer");
        i.u.c.k_2.f(firebaseRemoteConfig, "$mFirebaseRemoteConfig");
        i.u.c.k_2.f(imagesFragment, "this$0");
        i.u.c.k_2.f(uri, "$outputImageUri");
        i.u.c.k_2.f(task, "task");
        // Acts only while the shared flag is still true, and cancels the timer before uploading.
        if (makeApiCall.h) {
            countDownTimer.cancel();
            // Uses the config strings only when task.p() holds and both "aes" and "iv" are
            // non-empty. Otherwise control falls through to the fixed strings.
            if (task.p()) {
                if (AppHelpers.configStringLength(firebaseRemoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0) {
                    if (AppHelpers.configStringLength(firebaseRemoteConfig, "iv", "mFirebaseRemoteConfig.getString(\"iv\")") > 0) {
                        String aesKey = firebaseRemoteConfig.c("aes");
                        i.u.c.k_2.e(aesKey, "mFirebaseRemoteConfig.getString(\"aes\")");
                        String iv = firebaseRemoteConfig.c("iv");
                        i.u.c.k_2.e(iv, "mFirebaseRemoteConfig.getString(\"iv\")");
                        imagesFragment.uploadImage(uri, aesKey, iv, false);
                        return;
                    }
                }
            }
            // Every failed branch lands here, uploading with the fixed strings and the last
            // argument set to true.
            imagesFragment.uploadImage(uri, "YOUR_AES_KEY", "YOUR_AES_IV", true);
        }
    }
}
