/*
 * On a tap, applies the double-tap helper and starts the connect-profile launch for the owning
 * DiscoverFragment, keeping the returned handle in the fragment's photoJob.
 */
package app.ui.home.callbacks;

import android.view.View;

import app.billing.UtilKt;

public final class LaunchClickListener implements View.OnClickListener {
    public final DiscoverFragment owner;

    public LaunchClickListener(DiscoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Each tap overwrites photoJob with the new handle; an earlier handle is not cancelled
        // here.
        owner.photoJob = ConnectProfileCoroutine2Kt.launchConnectProfile(owner);
    }
}
