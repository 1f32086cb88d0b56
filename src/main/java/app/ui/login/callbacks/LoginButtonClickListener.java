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

/**
 * Starts the login flow: fetches remote config, with a countdown timer racing the config task, and
 * then opens the OTP screen.
 */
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
        new c.k.j.t0(window, binding.rootView).a.b(true);
        fragment.requireActivity().getWindow().setStatusBarColor(c.k.c.d.m_2.b_2.a(fragment.getResources(), R.color.white, null));
        // Mutable holder shared by reference with the timer and the completion listener, so a
        // change made by one is seen by the other.
        Ref.BooleanRef makeApiCall = new Ref.BooleanRef();
        makeApiCall.element = true;
        CountDownTimer firebaseCountDownTimer = new LoginFirebaseCountDownTimer(makeApiCall, fragment);
        firebaseCountDownTimer.start();
        d.g.d.k0.f_2 firebaseRemoteConfig = d.g.d.k0.f_2.b();
        d.g.d.k0.k_2.b_2 builder = new d.g.d.k0.k_2.b_2();
        builder.b(0L);
        d.g.d.k0.k_2 settings = builder.a();
        // The listener sends the login session once the remote config task completes
        AppHelpers.runTask(firebaseRemoteConfig, settings, firebaseRemoteConfig.b).b(new LoginRemoteConfigCompleteListener(makeApiCall, firebaseCountDownTimer, firebaseRemoteConfig, fragment));
        // Runs right after the listener is attached, without waiting for the config task.
        AppHelpers.navigateTo(fragment.getNavController(), R.id.sendOtp, null);
    }
}
