/*
 * Forwards a tap on a LikesAndInvitesAdapter item to the adapter's likeClicked callback, after
 * preventDoubleTap.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class PagerClickListener implements View.OnClickListener {
    public final LikesAndInvitesAdapter owner;
    public final int position;

    public PagerClickListener(LikesAndInvitesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LikesAndInvitesAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The callback receives the position shifted down by two. For example, adapter position 5
        // arrives as 3 and position 2 arrives as 0, so positions 0 and 1 would give negative
        // values.
        owner.likeClicked.invoke(position - 2);
    }
}
