/*
 * On each tick of the OTP chronometer, records the chronometer's base in the home view model. Once
 * the base time is reached, it stops the timer and replaces it with the support text and the
 * resend button.
 */
package app.ui.login.callbacks;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import com.brirafen.app.ui.login.OtpFragment;

import app.ui.binding.OtpVerifyBinding;

public final class OtpTimerTickListener implements Chronometer.OnChronometerTickListener {
    public final OtpFragment fragment;
    public final Chronometer timer;

    public OtpTimerTickListener(OtpFragment fragment, Chronometer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        OtpFragment fragment = this.fragment;
        Chronometer timer = this.timer;
        // Stored on every tick, before the expiry test, so the view model holds the latest base
        // even after expiry.
        fragment.getHomeViewModel().timerBase = chronometer.getBase();
        // Countdown finished: show the support text and resend button instead of the timer
        if (SystemClock.elapsedRealtime() >= chronometer.getBase()) {
            // The base comes from the ticking chronometer argument, but it is the stored timer
            // field that gets stopped and hidden.
            timer.stop();
            fragment.getHomeViewModel().timerExpired = true;
            OtpVerifyBinding binding = fragment.binding;
            binding.supportText.setVisibility(View.VISIBLE);
            OtpVerifyBinding binding2 = fragment.binding;
            binding2.resendButton.setVisibility(View.VISIBLE);
            timer.setVisibility(View.GONE);
        }
    }
}
