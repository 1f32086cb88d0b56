/*
 * Click handler that toggles the card section: when expanded it clears the entered fields, hides
 * the body, marks it collapsed, plays the up-to-down arrow animation and calls the activity's q
 * with CARD; otherwise it calls the host's expand.
 */
package app.checkout.paymode.view;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class CardSectionToggleListener implements View.OnClickListener {
    public final CardPaymentMode host;

    public CardSectionToggleListener(CardPaymentMode host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (host.expanded) {
            host.clearFields();
            host.cardBody.setVisibility(View.GONE);
            host.expanded = false;
            host.arrowHelper.animateUpToDown();
            ((CashfreeNativeCheckoutActivity) host.listener).q(PaymentMode.CARD);
        } else {
            host.expand();
        }
    }
}
