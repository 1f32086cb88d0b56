/*
 * Focus handler that asks the form to show validation errors with the argument 2 whenever its view
 * gains focus; losing focus is ignored.
 */
package app.checkout.paymode.view;

import android.view.View;

public final class CardHolderFocusListener implements View.OnFocusChangeListener {
    public final CardPaymentMode form;

    public CardHolderFocusListener(CardPaymentMode form) {
        this.form = form;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) form.showValidationErrors(2);
    }
}
