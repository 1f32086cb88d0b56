/*
 * Receives the end of the remote-config fetch started by the timer click handler and passes
 * credentials to the selfie upload. A BooleanRef shared with the countdown timer controls it. Only
 * while the flag is true does it cancel the timer and choose the credentials. It passes the
 * fetched aes and iv strings when the task succeeded and both are non-empty, and otherwise the
 * built-in pair.
 */
package d.b.a.o.verification;

import android.os.CountDownTimer;

import com.brirafen.app.ui.verification.VerificationFragment;

import app.util.helpers.AppHelpers;

public final class RemoteConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Boolean> {
    public final kotlin.jvm.internal.Ref.BooleanRef makeApiCall;
    public final CountDownTimer firebaseCountDownTimer;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig mFirebaseRemoteConfig;
    public final VerificationFragment fragment;

    public RemoteConfigCompleteListener(kotlin.jvm.internal.Ref.BooleanRef makeApiCall, CountDownTimer firebaseCountDownTimer, com.google.firebase.remoteconfig.FirebaseRemoteConfig mFirebaseRemoteConfig, VerificationFragment fragment) {
        this.makeApiCall = makeApiCall;
        this.firebaseCountDownTimer = firebaseCountDownTimer;
        this.mFirebaseRemoteConfig = mFirebaseRemoteConfig;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Boolean> task) {
        // If the flag is already false, the fetch result is dropped and no upload starts from this
        // listener.
        if (makeApiCall.element) {
            firebaseCountDownTimer.cancel();
            // Use the fetched key and IV when both are present, otherwise the built-in fallback
            if (task.isSuccessful() && AppHelpers.lengthOf(mFirebaseRemoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0
                    && AppHelpers.lengthOf(mFirebaseRemoteConfig, "iv", "mFirebaseRemoteConfig.getString(\"iv\")") > 0) {
                String aesKey = mFirebaseRemoteConfig.getString("aes");
                String iv = mFirebaseRemoteConfig.getString("iv");
                fragment.uploadSelfie(aesKey, iv, false);
            } else {
                // The third argument is true only on this path and false when the fetched values
                // are used.
                fragment.uploadSelfie("PLACEHOLDER_KEY0", "PLACEHOLDER_IV00", true);
            }
        }
    }
}
