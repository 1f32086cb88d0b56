/*
 * Applies the double-tap guard to the tapped view, then calls onClick on the recordListener of the
 * owning LikesAndInvitesAdapter; nothing else is changed.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {


    public final LikesAndInvitesAdapter owner;

    public RecordClickListener(LikesAndInvitesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LikesAndInvitesAdapter this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        this$0.recordListener.onClick();
    }
}
