/*
 * Copies each checked-state change of the save checkbox into saveChecked, which
 * PayLaterPayListener sends as the save-method flag.
 */
package app.checkout.paymode.view;

import android.widget.CompoundButton;

public final class PayLaterSaveListener implements CompoundButton.OnCheckedChangeListener {
    public final PayLaterModeView view;

    public PayLaterSaveListener(PayLaterModeView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean check) {
        view.saveChecked = check;
    }
}
