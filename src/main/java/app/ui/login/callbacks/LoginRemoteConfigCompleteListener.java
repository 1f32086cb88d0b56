/*
 * Runs when the login remote config fetch finishes. While the shared flag is true, it stops the
 * timer and sends the login session through the view model. It uses the fetched "aes" and "iv"
 * values when the fetch succeeded and both are non-empty, and the built-in pair in every other
 * case.
 */
package app.ui.login.callbacks;

import android.os.CountDownTimer;

import com.brirafen.app.ui.login.LoginFragment;
import com.brirafen.app.viewmodels.LoginViewModel;

import kotlin.jvm.internal.Ref;

public final class LoginRemoteConfigCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final Ref.BooleanRef makeApiCall;
    public final CountDownTimer firebaseCountDownTimer;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    public final LoginFragment fragment;

    public LoginRemoteConfigCompleteListener(Ref.BooleanRef makeApiCall, CountDownTimer firebaseCountDownTimer, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, LoginFragment fragment) {
        this.makeApiCall = makeApiCall;
        this.firebaseCountDownTimer = firebaseCountDownTimer;
        this.remoteConfig = remoteConfig;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        Ref.BooleanRef makeApiCall = this.makeApiCall;
        CountDownTimer firebaseCountDownTimer = this.firebaseCountDownTimer;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        LoginFragment fragment = this.fragment;
        try {
            // A false flag means nothing is sent and the timer keeps running; this listener never
            // changes the flag.
            if (makeApiCall.element) {
                firebaseCountDownTimer.cancel();
                if (task.isSuccessful()) {
                    String key_aes = remoteConfig.getString("aes");
                    // Example: a successful fetch with "aes" non-empty and "iv" empty sets hasKeys
                    // to false and falls through to the built-in pair. An empty "aes" skips the
                    // "iv" read altogether.
                    boolean hasKeys = true;
                    if (key_aes.length() > 0) {
                        String key_iv = remoteConfig.getString("iv");
                        if (key_iv.length() <= 0) {
                            hasKeys = false;
                        }
                        if (hasKeys) {
                            LoginViewModel loginViewModel = fragment.getLoginViewModel();
                            String key_aes2 = remoteConfig.getString("aes");
                            String key_iv2 = remoteConfig.getString("iv");
                            // Both values are read again rather than reused. The last argument is
                            // false for remote values and true for the fallback.
                            loginViewModel.sendLoginSession(key_aes2, key_iv2, false);
                            return;
                        }
                    }
                }
                // Fall back to the built-in key and IV
                fragment.getLoginViewModel().sendLoginSession("iqrkUMmojoIKYtQC", "J4mScWKZD9CxtFAz", true);
            }
        } catch (Exception e) {
            // An exception from reading config or sending the session is printed and then
            // swallowed here.
            e.printStackTrace();
        }
    }
}
