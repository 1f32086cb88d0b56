/*
 * Focus handler that, each time its view gains focus, asks the form to show validation errors with
 * the argument 4; losing focus does nothing.
 */
package app.checkout.paymode.view;

import android.view.View;

public final class CardCvvFocusListener implements View.OnFocusChangeListener {
    public final CardPaymentMode form;

    public CardCvvFocusListener(CardPaymentMode form) {
        this.form = form;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            form.showValidationErrors(4);
        }
    }
}
