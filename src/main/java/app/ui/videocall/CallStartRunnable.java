package app.ui.videocall;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import app.ui.binding.CallScreenBinding;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

import d.k.a.x;

public final class CallStartRunnable implements Runnable {
    public final VideoCallFragment fragment;

    public CallStartRunnable(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void run() {
        VideoCallFragment fragment = this.fragment;
        d.c.a.h_2<Drawable> remoteImageRequest = (d.c.a.h_2) d.c.a.b_2.d(fragment.requireContext()).m(fragment.remoteImageUrl)
                .v(new d.c.a.m.v.c.i_2(), new h.a.a.a.b_2(25));
        CallScreenBinding binding = fragment.binding;
        remoteImageRequest.E(binding.remoteVideoDark);
        if (fragment.localImageUrl.length() != 0 && !fragment.localImageUrl.equals("null")) {
            x localImageRequest = d.k.a.t.d().e(fragment.localImageUrl);
            h.a.b.a.a blur = new h.a.b.a.a(fragment.requireActivity(), 25);
            localImageRequest.c_4.b(blur);
            localImageRequest.a();
            localImageRequest.e = true;
            CallScreenBinding binding2 = fragment.binding;
            localImageRequest.d(binding2.localVideoDark, null);
        } else {
            d.g.a.e.t.d_2.e1(c.u.q.b(fragment), null, null, new FetchLocalImageTask(fragment, null), 3, null);
        }
        fragment.showProgress(false);
        CallScreenBinding binding3 = fragment.binding;
        binding3.outgoingCallView.setVisibility(View.GONE);
        binding3.incomingCallView.setVisibility(View.GONE);
        binding3.ongoingVideoCallView.setVisibility(View.VISIBLE);
        CallScreenBinding binding4 = fragment.binding;
        Chronometer callTimer = binding4.videoCallTimer;
        // Counts down from the allowed call duration.
        callTimer.setBase(SystemClock.elapsedRealtime() + fragment.callDurationSeconds * 1000);
        callTimer.setOnChronometerTickListener(new CallTimerTickListener(callTimer, fragment));
        callTimer.start();
    }
}
