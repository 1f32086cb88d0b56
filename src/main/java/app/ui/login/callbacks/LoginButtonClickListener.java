/*
 * Starts login on a button tap. It styles the status bar, then starts a timer and a remote config
 * request that share one flag, and navigates to the send-OTP screen at once without waiting for
 * the request. LoginRemoteConfigCompleteListener later sends the login session, but only while the
 * shared flag is still true.
 */
package app.ui.login.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;

import com.brirafen.app.ui.login.LoginFragment;
import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.binding.LoginBinding;
import app.util.helpers.AppHelpers;

import kotlin.jvm.internal.Ref;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final LoginFragment loginFragment;

    public LoginButtonClickListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.loginFragment;
        UtilKt.preventDoubleTap(view);
        Window window = fragment.requireActivity().getWindow();
        LoginBinding binding = fragment.binding;
        // Dark status bar icons are requested so they stay readable on the white bar set on the
        // next line.
        new androidx.core.view.WindowInsetsControllerCompat(window, binding.rootView).setAppearanceLightStatusBars(true);
        fragment.requireActivity().getWindow().setStatusBarColor(androidx.core.content.res.ResourcesCompat.getColor(fragment.getResources(), R.color.white, null));
        // The same BooleanRef goes to both the timer and the completion listener, so a change made
        // through either is seen by the other; it starts true so the listener acts unless it is
        // cleared first.
        Ref.BooleanRef makeApiCall = new Ref.BooleanRef();
        makeApiCall.element = true;
        CountDownTimer firebaseCountDownTimer = new LoginResendTimer(makeApiCall, fragment);
        firebaseCountDownTimer.start();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder builder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        // A zero minimum fetch interval makes each tap fetch again instead of reusing recently
        // cached values.
        builder.setMinimumFetchIntervalInSeconds(0L);
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = builder.build();
        // The listener sends the login session once the remote config task completes
        AppHelpers.runTask(firebaseRemoteConfig, settings).addOnCompleteListener(new LoginRemoteConfigCompleteListener(makeApiCall, firebaseCountDownTimer, firebaseRemoteConfig, fragment));
        AppHelpers.navigateTo(fragment.getNavController(), R.id.sendOtp, null);
    }
}
