/*
 * Runs when the OTP screen's remote config fetch finishes. While the shared flag is true, it
 * cancels the timer and has the OTP fragment request an OTP. It passes the fetched key and IV when
 * both are usable, and the built-in pair otherwise.
 */
package app.ui.login.callbacks;

import android.os.CountDownTimer;

import com.brirafen.app.ui.login.OtpFragment;

import app.util.helpers.AppHelpers;

import kotlin.jvm.internal.Ref;

public final class OtpRemoteConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final Ref.BooleanRef makeApiCall;
    public final CountDownTimer firebaseCountDownTimer;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    public final OtpFragment otpFragment;

    public OtpRemoteConfigCompleteListener(Ref.BooleanRef makeApiCall, CountDownTimer firebaseCountDownTimer, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, OtpFragment otpFragment) {
        this.makeApiCall = makeApiCall;
        this.firebaseCountDownTimer = firebaseCountDownTimer;
        this.remoteConfig = remoteConfig;
        this.otpFragment = otpFragment;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        Ref.BooleanRef makeApiCall = this.makeApiCall;
        CountDownTimer firebaseCountDownTimer = this.firebaseCountDownTimer;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        OtpFragment fragment = this.otpFragment;
        // When the flag is false the call does nothing: the timer is not cancelled and no OTP is
        // requested.
        if (makeApiCall.element) {
            firebaseCountDownTimer.cancel();
            // Remote values are used only when task.isSuccessful() is true and both "aes" and "iv" are
            // non-empty. Otherwise both are replaced.
            if (task.isSuccessful() && AppHelpers.lengthOf(remoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0 && AppHelpers.lengthOf(remoteConfig, "iv", "mFirebaseRemoteConfig.getString(\"iv\")") > 0) {
                String aesKey = remoteConfig.getString("aes");
                String ivKey = remoteConfig.getString("iv");
                fragment.requestOtp(aesKey, ivKey, false);
                return;
            }
            // Fall back to the built-in key and IV
            fragment.requestOtp("iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true);
        }
    }
}
