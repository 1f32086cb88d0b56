/*
 * Forwards a tap on one RequestedProfilesAdapter row to the adapter's viewProfile callback,
 * passing the row's entry and the flag false; the row position is fixed when the listener is
 * created.
 */
package app.chat.adapter;

import android.view.View;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionClearClickListener implements View.OnClickListener {
    public final RequestedProfilesAdapter owner;
    public final int position;

    public SelectionClearClickListener(RequestedProfilesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RequestedProfilesAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The entry is read from getRequestedList at click time, and false is what distinguishes
        // this call from SelectionClickListener's.
        owner.getViewProfile().invoke(owner.getRequestedList().get(position), Boolean.FALSE);
    }
}
