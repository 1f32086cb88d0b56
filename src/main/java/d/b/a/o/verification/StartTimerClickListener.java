package d.b.a.o.verification;

import android.os.CountDownTimer;
import android.view.View;

import com.brirafen.app.ui.verification.VerificationFragment;

import app.util.helpers.AppHelpers;

public final class StartTimerClickListener implements View.OnClickListener {
    public final VerificationFragment fragment;

    public StartTimerClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isButtonEnabled) {
            fragment.binding.content.progressView.setVisibility(0);
            fragment.binding.content.primaryButton.setVisibility(8);
            fragment.binding.content.secondaryButton.setVisibility(8);
            fragment.binding.content.hintView.setVisibility(8);
            i.u.c.r makeApiCall = new i.u.c.r();
            makeApiCall.h = true;
            CountDownTimer firebaseCountDownTimer = new RemoteConfigTimer(makeApiCall, fragment);
            firebaseCountDownTimer.start();
            d.g.d.k0.f_2 mFirebaseRemoteConfig = d.g.d.k0.f_2.b();
            d.g.d.k0.k_2.b_2 settingsBuilder = new d.g.d.k0.k_2.b_2();
            settingsBuilder.b(0L);
            d.g.d.k0.k_2 configSettings = settingsBuilder.a();
            AppHelpers.applySettingsAndFetch(mFirebaseRemoteConfig, configSettings, mFirebaseRemoteConfig.b)
                    .b(new RemoteConfigCompleteListener(makeApiCall, firebaseCountDownTimer, mFirebaseRemoteConfig, fragment));
        }
    }
}
