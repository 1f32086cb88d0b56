/*
 * Switches the video call screen into its in-call state. It loads blurred placeholder images for
 * the remote and local video areas and hides the outgoing and incoming call views. It then starts
 * a countdown chronometer whose tick listener ends the call when time runs out.
 */
package app.ui.videocall;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import app.ui.binding.CallScreenBinding;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

import com.squareup.picasso.RequestCreator;

public final class CallStartRunnable implements Runnable {
    public final VideoCallFragment fragment;

    public CallStartRunnable(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void run() {
        VideoCallFragment fragment = this.fragment;
        // Glide centre-crops the remote image and blurs it with radius 25 for the remote
        // placeholder.
        com.bumptech.glide.RequestBuilder<Drawable> remoteImageRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragment.requireContext()).load(fragment.remoteImageUrl)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new jp.wasabeef.glide.transformations.BlurTransformation(25));
        CallScreenBinding binding = fragment.binding;
        remoteImageRequest.into(binding.remoteVideoDark);
        // An empty local URL or the literal text "null" means no usable image, so the image is
        // fetched in a coroutine tied to the fragment's lifecycle instead.
        if (fragment.localImageUrl.length() != 0 && !fragment.localImageUrl.equals("null")) {
            RequestCreator localImageRequest = com.squareup.picasso.Picasso.get().load(fragment.localImageUrl);
            jp.wasabeef.picasso.transformations.BlurTransformation blur = new jp.wasabeef.picasso.transformations.BlurTransformation(fragment.requireActivity(), 25);
            localImageRequest.transform(blur);
            localImageRequest.centerCrop();
            localImageRequest.fit();
            CallScreenBinding binding2 = fragment.binding;
            localImageRequest.into(binding2.localVideoDark);
        } else {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchLocalImageTask(fragment, null));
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
        // The listener is attached before start so the first tick is already checked against the
        // base.
        callTimer.setOnChronometerTickListener(new CallTimerTickListener(callTimer, fragment));
        callTimer.start();
    }
}
