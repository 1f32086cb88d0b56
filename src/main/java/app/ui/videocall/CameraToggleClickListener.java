/*
 * Toggles the local camera during a call. cameraOff holds the state before the tap, and every step
 * reads it before it is flipped at the end.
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

import com.squareup.picasso.RequestCreator;

import io.agora.rtc.RtcEngine;

public final class CameraToggleClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public CameraToggleClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoCallFragment fragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        RtcEngine rtcEngine = fragment.mRtcEngine;
        // Passing cameraOff turns video on when it was off and off when it was on. For example,
        // cameraOff false gives enableLocalVideo(false), the camera_off icon and a visible
        // placeholder, and the flag then becomes true.
        rtcEngine.enableLocalVideo(fragment.cameraOff);
        CallScreenBinding binding = fragment.binding;
        ImageView cameraToggle = binding.toggleCamera;
        Resources resources = fragment.getResources();
        int drawableId = fragment.cameraOff ? R.drawable.camera_on : R.drawable.camera_off;
        cameraToggle.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null));
        CallScreenBinding binding2 = fragment.binding;
        View localVideoDark = binding2.localVideoDark;
        // The blurred placeholder shows only while the camera is being turned off.
        localVideoDark.setVisibility(!fragment.cameraOff ? View.VISIBLE : View.GONE);
        try {
            RequestCreator request = com.squareup.picasso.Picasso.get().load(fragment.localImageUrl);
            jp.wasabeef.picasso.transformations.BlurTransformation blur = new jp.wasabeef.picasso.transformations.BlurTransformation(fragment.requireActivity(), 25);
            request.transform(blur);
            request.centerCrop();
            request.fit();
            CallScreenBinding binding3 = fragment.binding;
            request.into(binding3.localVideoDark);
        } catch (Exception e) {
            // A failed placeholder image load does not affect the call.
        }
        // Flipping last keeps the engine call, icon and placeholder all consistent with the
        // pre-tap state.
        fragment.cameraOff ^= true;
    }
}
