/*
 * Runs the two-button sheet's cancel action when one is set and then dismisses the sheet, so the
 * sheet closes even with no action assigned.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements View.OnClickListener {
    public final TwoButtonSheet sheet;

    public CancelClickListener(TwoButtonSheet twoButtonSheet) {
        this.sheet = twoButtonSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // Fetched on each click, so the most recently assigned cancelAction is the one used.
        Function0<Unit> action = sheet.cancelAction;
        if (action != null) {
            action.invoke();
        }
        sheet.dismiss();
    }
}
