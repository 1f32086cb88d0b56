/*
 * Forwards a tap on one row of a RecentPassesAdapter to the adapter's viewProfile callback,
 * passing the row's entry and the flag true.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceSelectClickListener implements View.OnClickListener {
    public final RecentPassesAdapter owner;
    public final int position;

    public ChoiceSelectClickListener(RecentPassesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecentPassesAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // This matches ChoiceClickListener except for the second argument. The flag true lets the
        // viewProfile callback tell this tap apart from the one that sends false.
        owner.getViewProfile().invoke(owner.getRecentPassesList().get(position), Boolean.TRUE);
    }
}
