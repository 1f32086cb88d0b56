package app.ui.login.callbacks;

import android.os.CountDownTimer;

import com.brirafen.app.ui.login.PhoneNumberFragment;

import java.util.HashMap;

import app.util.helpers.AppHelpers;
import d.g.a.d.m.e_2;
import d.g.a.d.m.j_2;
import d.g.d.k0.f_2;
import i.u.c.k_2;
import i.u.c.r;

public final class RemoteConfigCompleteListener implements e_2 {
    public final CountDownTimer firebaseCountDownTimer;
    public final r makeApiCall;
    public final f_2 firebaseRemoteConfig;
    public final HashMap params;
    public final PhoneNumberFragment fragment;

    public RemoteConfigCompleteListener(r makeApiCall, CountDownTimer firebaseCountDownTimer, f_2 firebaseRemoteConfig, PhoneNumberFragment fragment, HashMap params) {
        this.makeApiCall = makeApiCall;
        this.firebaseCountDownTimer = firebaseCountDownTimer;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final void a(j_2 task) {
        k_2.f(this.makeApiCall, "$makeApiCall");
        k_2.f(this.firebaseCountDownTimer, "$firebaseCountDownTimer");
        k_2.f(this.firebaseRemoteConfig, "$mFirebaseRemoteConfig");
        k_2.f(this.fragment, "this$0");
        k_2.f(this.params, "$params");
        k_2.f(task, "task");
        if (this.makeApiCall.h) {
            this.firebaseCountDownTimer.cancel();
            boolean message = task.p() && AppHelpers.lengthOf(this.firebaseRemoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0 && AppHelpers.lengthOf(this.firebaseRemoteConfig, "iv", "mFirebaseRemoteConfig.getString(\"iv\")") > 0;
            // Use the remote key and iv when both were fetched, otherwise the built-in ones
            if (message) {
                String string = this.firebaseRemoteConfig.c("aes");
                k_2.e(string, "mFirebaseRemoteConfig.getString(\"aes\")");
                String string2 = this.firebaseRemoteConfig.c("iv");
                k_2.e(string2, "mFirebaseRemoteConfig.getString(\"iv\")");
                this.fragment.requestPhoneOtp(this.params, string, string2, false);
            } else {
                this.fragment.requestPhoneOtp(this.params, "YOUR_AES_KEY", "YOUR_AES_IV", true);
            }
        }
    }
}
