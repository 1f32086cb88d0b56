/*
 * Click handler that, when the fragment's button flag allows, replaces the buttons and hint with a
 * progress view and fetches upload credentials from Firebase Remote Config. A countdown timer and
 * the completion listener share one BooleanRef, set to true before either is created. The listener
 * acts on the fetch only while that flag holds, and it cancels the timer when it does.
 */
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
            // 0 is View.VISIBLE and 8 is View.GONE, so only the progress view stays visible while
            // the fetch runs.
            fragment.binding.content.progressView.setVisibility(0);
            fragment.binding.content.primaryButton.setVisibility(8);
            fragment.binding.content.secondaryButton.setVisibility(8);
            fragment.binding.content.hintView.setVisibility(8);
            kotlin.jvm.internal.Ref.BooleanRef makeApiCall = new kotlin.jvm.internal.Ref.BooleanRef();
            makeApiCall.element = true;
            CountDownTimer firebaseCountDownTimer = new RemoteConfigTimer(makeApiCall, fragment);
            firebaseCountDownTimer.start();
            com.google.firebase.remoteconfig.FirebaseRemoteConfig mFirebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
            // A zero minimum interval makes every click fetch from the server instead of reusing
            // cached values.
            settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
            AppHelpers.applySettingsAndFetch(mFirebaseRemoteConfig, configSettings)
                    .addOnCompleteListener(new RemoteConfigCompleteListener(makeApiCall, firebaseCountDownTimer, mFirebaseRemoteConfig, fragment));
        }
    }
}
