/*
 * Applies the double-tap guard to the tapped view, then calls onClick on the pauseRecordListener
 * of the owning LikesAndInvitesAdapter; no other state is touched.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class PauseRecordClickListener implements View.OnClickListener {


    public final LikesAndInvitesAdapter owner;

    public PauseRecordClickListener(LikesAndInvitesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LikesAndInvitesAdapter this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        this$0.pauseRecordListener.onClick();
    }
}
