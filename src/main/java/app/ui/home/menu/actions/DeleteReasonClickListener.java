/*
 * Row click handler for the delete-reason list: it records the id of the reason at its captured
 * position as the fragment's selectedReasonId and then makes the adapter re-bind every row.
 */
package app.ui.home.menu.actions;

import android.view.View;

import app.billing.UtilKt;

import com.brirafen.app.data.response.discover.DeleteReason;
import com.brirafen.app.ui.home.menu.DeleteAccountFragment;
import com.brirafen.app.ui.home.menu.DeleteAccountFragment.ReasonAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteReasonClickListener implements View.OnClickListener {
    public final DeleteAccountFragment fragment;
    public final List<DeleteReason> reasons;
    /**
     * Index into reasons fixed when the listener is built; list.get throws if the list has since
     * shrunk below it.
     */
    public final int position;
    public final ReasonAdapter adapter;

    public DeleteReasonClickListener(DeleteAccountFragment deleteAccountFragment, List<DeleteReason> list, int position, ReasonAdapter reasonAdapter) {
        this.fragment = deleteAccountFragment;
        this.reasons = list;
        this.position = position;
        this.adapter = reasonAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeleteAccountFragment fragment = this.fragment;
        List list = this.reasons;
        int position = this.position;
        ReasonAdapter this$1 = this.adapter;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Example: tapping position 2 whose reason has id 5 sets selectedReasonId to 5, no longer
        // -1, so DeleteAccountSubmitListener then takes its confirm path.
        fragment.selectedReasonId = ((DeleteReason) list.get(position)).getId();
        this$1.notifyDataSetChanged();
    }
}
