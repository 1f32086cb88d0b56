/*
 * Ends a video call when its countdown chronometer reaches the base time set at call start.
 */
package app.ui.videocall;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

public final class CallTimerTickListener implements Chronometer.OnChronometerTickListener {
    public final Chronometer chronometer;
    public final VideoCallFragment fragment;

    public CallTimerTickListener(Chronometer chronometer, VideoCallFragment videoCallFragment) {
        this.chronometer = chronometer;
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onChronometerTick(Chronometer ticking) {
        Chronometer chronometer = this.chronometer;
        VideoCallFragment fragment = this.fragment;
        // The timer counts down to its base; the call ends once the base is reached.
        if (SystemClock.elapsedRealtime() >= ticking.getBase()) {
            chronometer.stop();
            fragment.endCall();
        }
    }
}
