/*
 * Declines an incoming call by sending the partner's reference id to the repository. It then
 * leaves the call screen.
 */
package app.ui.videocall;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.billing.UtilKt;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;
import com.brirafen.app.ui.home.videocall.VideoCallViewModel;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeclineCallClickListener implements View.OnClickListener {
    public final VideoCallFragment fragment;

    public DeclineCallClickListener(VideoCallFragment videoCallFragment) {
        this.fragment = videoCallFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoCallFragment fragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        Pair[] pairs = new Pair[1];
        String ref = fragment.getArgs().getPartnerRefId();
        pairs[0] = new Pair<>("ref", ref);
        // The request body is a single-entry map, for example {"ref" = partner ref id}.
        HashMap params = MapsKt.hashMapOf(pairs);
        VideoCallViewModel viewModel = fragment.getViewModel();
        LiveData result = androidx.lifecycle.FlowLiveDataConversions.asLiveData(viewModel.repository.declineCall(params));
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Observing on the view lifecycle ties the result handling to this fragment's view.
        // Navigation then happens right away without waiting for the result.
        result.observe(viewLifecycleOwner, new DeclineCallObserver(VideoCallFragment.DeclineCallResultHandler.INSTANCE));
        fragment.getNavController().navigateUp();
    }
}
