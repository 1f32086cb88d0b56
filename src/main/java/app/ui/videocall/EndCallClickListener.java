/*
 * Handles the end-call button by delegating to the fragment's endCall.
 */
package app.ui.videocall;

import android.view.View;

import app.billing.UtilKt;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

public final class EndCallClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public EndCallClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoCallFragment fragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        fragment.endCall();
    }
}
