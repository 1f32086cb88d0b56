/*
 * Text watcher that turns off the error display on the form's cardCvvLayout while text changes,
 * and refreshes the form's pay button after each edit so the button follows the current input.
 */
package app.checkout.paymode.view;

import android.text.Editable;
import android.text.TextWatcher;

public class CardHolderWatcher implements TextWatcher {
    public final CardPaymentMode form;

    public CardHolderWatcher(CardPaymentMode form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* No implementation required */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.cardCvvLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        CardPaymentMode.refreshPayButton(form);
    }
}
