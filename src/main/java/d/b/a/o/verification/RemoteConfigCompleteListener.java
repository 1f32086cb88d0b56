package d.b.a.o.verification;

import android.os.CountDownTimer;

import com.brirafen.app.ui.verification.VerificationFragment;

import app.util.helpers.AppHelpers;

public final class RemoteConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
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
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (makeApiCall.element) {
            firebaseCountDownTimer.cancel();
            // Use the fetched key and IV when both are present, otherwise the built-in fallback
            if (task.isSuccessful() && AppHelpers.configStringLength(mFirebaseRemoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0
                    && AppHelpers.configStringLength(mFirebaseRemoteConfig, "iv", "mFirebaseRemoteConfig.getString(\"iv\")") > 0) {
                String aesKey = mFirebaseRemoteConfig.c("aes");
                String iv = mFirebaseRemoteConfig.c("iv");
                fragment.onKeysFetched(aesKey, iv, false);
            } else {
                fragment.onKeysFetched("PLACEHOLDER_KEY0", "PLACEHOLDER_IV00", true);
            }
        }
    }
}
