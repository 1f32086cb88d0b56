/*
 * Confirms the distance sheet: the slider's current float value is cast to int, passed to the
 * host's onDistanceSet callback, and only then is the sheet dismissed.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.DistanceBinding;

// Listener for the distance bottom sheet set button
public final class DistanceSelectedClickListener implements View.OnClickListener {
    public final DistanceFragment fragment;

    public DistanceSelectedClickListener(DistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DistanceFragment host = fragment;
        UtilKt.preventDoubleTap(it);
        kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onDistanceSet = host.onDistanceSet;
        DistanceBinding binding = host.binding;
        // The cast truncates, so a slider value of 24.7 is delivered as 24.
        onDistanceSet.invoke((int) binding.distanceSlider.getValue());
        host.dismiss();
    }
}
