/*
 * Runs the two-button sheet's negativeAction when it is set and then dismisses the sheet, so the
 * sheet closes on every click.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NegativeClickListener implements View.OnClickListener {
    public final TwoButtonSheet sheet;

    public NegativeClickListener(TwoButtonSheet twoButtonSheet) {
        this.sheet = twoButtonSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UtilKt.onViewClicked(view);
        // Read at click time rather than copied here, so reassigning the action on the sheet takes
        // effect.
        Function0<Unit> action = sheet.negativeAction;
        if (action != null) {
            action.invoke();
        }
        sheet.dismiss();
    }
}
