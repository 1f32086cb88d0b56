package d.b.a.o.verification;

import android.os.CountDownTimer;

import com.brirafen.app.ui.verification.VerificationFragment;

import app.util.helpers.AppHelpers;

public final class RemoteConfigCompleteListener implements d.g.a.d.m.e_2 {
    public final i.u.c.r makeApiCall;
    public final CountDownTimer firebaseCountDownTimer;
    public final d.g.d.k0.f_2 mFirebaseRemoteConfig;
    public final VerificationFragment fragment;

    public RemoteConfigCompleteListener(i.u.c.r makeApiCall, CountDownTimer firebaseCountDownTimer, d.g.d.k0.f_2 mFirebaseRemoteConfig, VerificationFragment fragment) {
        this.makeApiCall = makeApiCall;
        this.firebaseCountDownTimer = firebaseCountDownTimer;
        this.mFirebaseRemoteConfig = mFirebaseRemoteConfig;
        this.fragment = fragment;
    }

    @Override
    public final void a(d.g.a.d.m.j_2 task) {
        if (makeApiCall.h) {
            firebaseCountDownTimer.cancel();
            // Use the fetched key and IV when both are present, otherwise the built-in fallback
            if (task.p() && AppHelpers.configStringLength(mFirebaseRemoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0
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
