/*
 * Toggles the local microphone. micMuted holds the state before the tap, and it is flipped only
 * after the engine and icon are updated.
 */
package app.ui.videocall;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import app.ui.binding.CallScreenBinding;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;
import com.neetho.app.R;

import io.agora.rtc.RtcEngine;

public final class MicToggleClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public MicToggleClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoCallFragment fragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        RtcEngine rtcEngine = fragment.mRtcEngine;
        // Mutes when currently unmuted and unmutes when muted. For example, micMuted false gives
        // muteLocalAudioStream(true), the mic_off_small icon, and micMuted becomes true.
        rtcEngine.muteLocalAudioStream(!fragment.micMuted);
        CallScreenBinding binding = fragment.binding;
        ImageView micToggle = binding.toggleMic;
        Resources resources = fragment.getResources();
        int drawableId = fragment.micMuted ? R.drawable.mic_on_small : R.drawable.mic_off_small;
        micToggle.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null));
        fragment.micMuted ^= true;
    }
}
