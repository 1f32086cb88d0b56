/*
 * Forwards a tap on one row of a RecentPassesAdapter to the adapter's viewProfile callback. It
 * passes that row's entry and the flag false, and the row position is fixed when the listener is
 * created.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    public final RecentPassesAdapter owner;
    public final int position;

    public ChoiceClickListener(RecentPassesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecentPassesAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // preventDoubleTap runs before the callback, so it is applied even if the lookup below
        // fails.
        UtilKt.preventDoubleTap(view);
        // The entry is read from getRecentPassesList at click time, not at bind time, so the
        // callback gets whatever the list holds at this position when the tap happens.
        owner.getViewProfile().invoke(owner.getRecentPassesList().get(position), Boolean.FALSE);
    }
}
