/*
 * Handles a tap on one report reason row. It stores that row's option id as the fragment's
 * selected report id, then tells the adapter that all its data changed, so every row is rebound.
 */
package app.ui.home.callbacks;

import android.view.View;

import com.brirafen.app.data.response.discover.ReportOption;
import com.brirafen.app.ui.home.ReportAccountFragment;

import app.billing.UtilKt;

import java.util.List;

public final class ReportOptionClickListener implements View.OnClickListener {
    public final ReportAccountFragment fragment;
    public final List list;
    public final int position;
    public final ReportOptionAdapter adapter;

    public ReportOptionClickListener(ReportAccountFragment reportAccountFragment, List list, int position, ReportOptionAdapter reportOptionAdapter) {
        this.fragment = reportAccountFragment;
        this.list = list;
        this.position = position;
        this.adapter = reportOptionAdapter;
    }

    @Override
    public final void onClick(View view) {
        ReportAccountFragment reportAccountFragment = this.fragment;
        List list = this.list;
        ReportOptionAdapter reportOptionAdapter = this.adapter;
        UtilKt.preventDoubleTap(view);
        // The position is fixed when the listener is built, so the list must still hold a
        // ReportOption at that index when the row is tapped.
        reportAccountFragment.selectedReportId = ((ReportOption) list.get(this.position)).getId();
        reportOptionAdapter.notifyDataSetChanged();
    }
}
