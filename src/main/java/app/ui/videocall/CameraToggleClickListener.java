package app.ui.videocall;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import app.ui.binding.CallScreenBinding;
import app.billing.UtilKt;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;
import com.neetho.app.R;

import d.k.a.x;

import io.agora.rtc.RtcEngine;

public final class CameraToggleClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public CameraToggleClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoCallFragment fragment = this.fragment;
        UtilKt.preventDoubleClick(view);
        RtcEngine rtcEngine = fragment.mRtcEngine;
        rtcEngine.enableLocalVideo(fragment.cameraOff);
        CallScreenBinding binding = fragment.binding;
        ImageView cameraToggle = binding.toggleCamera;
        Resources resources = fragment.getResources();
        int drawableId = fragment.cameraOff ? R.drawable.camera_on : R.drawable.camera_off;
        cameraToggle.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null));
        CallScreenBinding binding2 = fragment.binding;
        View localVideoDark = binding2.localVideoDark;
        localVideoDark.setVisibility(!fragment.cameraOff ? View.VISIBLE : View.GONE);
        try {
            x request = d.k.a.t.d().e(fragment.localImageUrl);
            h.a.b.a.a blur = new h.a.b.a.a(fragment.requireActivity(), 25);
            request.c_4.b(blur);
            request.a();
            request.e = true;
            CallScreenBinding binding3 = fragment.binding;
            request.d(binding3.localVideoDark, null);
        } catch (Exception e) {
            // A failed placeholder image load does not affect the call.
        }
        fragment.cameraOff ^= true;
    }
}
