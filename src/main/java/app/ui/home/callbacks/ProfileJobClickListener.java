/*
 * Click handler for DiscoverFragment that passes the tapped view to preventDoubleTap. It then
 * launches a PassProfileCoroutine2 for that fragment and keeps what launch returns in profileJob.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

import androidx.lifecycle.LifecycleOwnerKt;


import kotlin.jvm.internal.Intrinsics;

public final class ProfileJobClickListener implements View.OnClickListener {
    public final DiscoverFragment discoverFragment;

    public ProfileJobClickListener(DiscoverFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverFragment discoverFragment = this.discoverFragment;
        Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Each tap overwrites profileJob with the newest launch; the earlier value is not
        // cancelled here.
        discoverFragment.profileJob = new PassProfileCoroutine2(discoverFragment).launch();
    }
}
