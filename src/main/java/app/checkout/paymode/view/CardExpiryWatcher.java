/*
 * Text watcher that records the text before each edit, clears the form's cardDateLayout error
 * while typing, and appends a slash once the text grows to two characters.
 */
package app.checkout.paymode.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

public class CardExpiryWatcher implements TextWatcher {
    /**
     * One-element array supplied by the creator; slot 0 holds the text as it stood before the
     * current edit.
     */
    public final String[] previousText;
    public final CardPaymentMode form;

    public CardExpiryWatcher(CardPaymentMode form, String[] previousText) {
        this.form = form;
        this.previousText = previousText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText[0] = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.cardDateLayout.setErrorEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // Append the month/year separator once two digits have been typed
        if (previousText[0].length() < s.length() && s.length() == 2) {
            form.cardDateInput.setText(s + "/");
            form.cardDateInput.setSelection(3);
        } else {
            CardPaymentMode.refreshPayButton(form);
        }
    }
}
