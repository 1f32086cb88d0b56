/*
 * Click handler bound to one row of a help-center list. It guards the tapped view, then runs the
 * action stored for that row.
 */
package app.ui.home.menu.actions;

import android.view.View;

import java.util.List;

import app.billing.UtilKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class HelpCenterItemClickListener implements View.OnClickListener {
    public final List helpCenterList;
    /**
     * Index captured at bind time. The entry there must still be a Pair whose second element is a
     * Function0, or the get or casts throw.
     */
    public final int position;

    public HelpCenterItemClickListener(List helpCenterList, int position) {
        this.helpCenterList = helpCenterList;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
        // Each entry pairs a title with the action to run on click.
        ((Function0) ((Pair) helpCenterList.get(position)).getSecond()).invoke();
    }
}
