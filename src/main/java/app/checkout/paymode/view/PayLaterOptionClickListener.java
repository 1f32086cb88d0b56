/*
 * Handles a tap on a pay-later provider card. updateSelection first clears the other cards'
 * outlines, and then this card is outlined in the theme's navigation bar color. Any phone error is
 * hidden, and the card's PaymentOption moves onto the pay button's tag for PayLaterPayListener.
 */
package app.checkout.paymode.view;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.card.MaterialCardView;

public final class PayLaterOptionClickListener implements View.OnClickListener {
    public final PayLaterModeView modeView;

    public PayLaterOptionClickListener(PayLaterModeView modeView) {
        this.modeView = modeView;
    }

    @Override
    public final void onClick(View clickedView) {
        PayLaterModeView mode = this.modeView;
        mode.updateSelection((PaymentOption) clickedView.getTag());
        ((MaterialCardView) clickedView).setStrokeColor(Color.parseColor(mode.theme.getNavigationBarBackgroundColor()));
        mode.phoneLayout.setErrorEnabled(false);
        mode.payButton.setTag(clickedView.getTag());
        if (mode.phoneInput.getText() != null) {
            String phone = mode.phoneInput.getText().toString();
            // Pay is enabled only when the phone has exactly ten characters; nine or eleven leave
            // it off.
            mode.payButton.setEnabled(phone.length() == 10 ? true : false);
        } else {
            mode.payButton.setEnabled(false);
        }
    }
}
