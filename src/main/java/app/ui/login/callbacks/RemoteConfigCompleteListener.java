/*
 * Completion handler for a Firebase Remote Config fetch on the phone-number screen. When the
 * shared makeApiCall flag is still true, it cancels the countdown timer and requests the OTP
 * through PhoneNumberFragment.requestPhoneOtp. It passes either the fetched encryption values or
 * the built-in ones.
 */
package app.ui.login.callbacks;

import android.os.CountDownTimer;

import com.brirafen.app.ui.login.PhoneNumberFragment;

import java.util.HashMap;

import app.util.helpers.AppHelpers;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RemoteConfigCompleteListener implements OnCompleteListener {
    public final CountDownTimer firebaseCountDownTimer;
    /**
     * It is a BooleanRef rather than a boolean, so onComplete reads whatever the shared reference
     * holds at completion time, not at construction.
     */
    public final BooleanRef makeApiCall;
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    public final HashMap params;
    public final PhoneNumberFragment fragment;

    public RemoteConfigCompleteListener(BooleanRef makeApiCall, CountDownTimer firebaseCountDownTimer, FirebaseRemoteConfig firebaseRemoteConfig, PhoneNumberFragment fragment, HashMap params) {
        this.makeApiCall = makeApiCall;
        this.firebaseCountDownTimer = firebaseCountDownTimer;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(this.makeApiCall, "$makeApiCall");
        Intrinsics.checkNotNullParameter(this.firebaseCountDownTimer, "$firebaseCountDownTimer");
        Intrinsics.checkNotNullParameter(this.firebaseRemoteConfig, "$mFirebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.params, "$params");
        Intrinsics.checkNotNullParameter(task, "task");
        // With the flag false the task result is ignored and the timer is left running.
        if (this.makeApiCall.element) {
            this.firebaseCountDownTimer.cancel();
            // Fetched values count only when the task succeeded and AppHelpers.lengthOf reports a
            // length above zero for both aes and iv; a single empty value selects the built-in
            // pair.
            boolean message = task.isSuccessful() && AppHelpers.lengthOf(this.firebaseRemoteConfig, "aes", "mFirebaseRemoteConfig.getString(\"aes\")") > 0 && AppHelpers.lengthOf(this.firebaseRemoteConfig, "iv", "mFirebaseRemoteConfig.getString(\"iv\")") > 0;
            // Use the remote key and iv when both were fetched, otherwise the built-in ones
            if (message) {
                String string = this.firebaseRemoteConfig.getString("aes");
                Intrinsics.checkNotNullExpressionValue(string, "mFirebaseRemoteConfig.getString(\"aes\")");
                String string2 = this.firebaseRemoteConfig.getString("iv");
                Intrinsics.checkNotNullExpressionValue(string2, "mFirebaseRemoteConfig.getString(\"iv\")");
                this.fragment.requestPhoneOtp(this.params, string, string2, false);
            } else {
                // The built-in pair is sent with allowRetry true, while fetched values go with
                // false.
                this.fragment.requestPhoneOtp(this.params, "iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true);
            }
        }
    }
}
