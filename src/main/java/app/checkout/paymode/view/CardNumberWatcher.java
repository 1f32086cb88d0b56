/*
 * Text watcher that reformats typed card numbers and keeps the card brand icon current. After each
 * edit it asks CardUtil for a formatted number and cursor position, shows or hides the icon from
 * the detected CardType, then either writes the formatted text back or refreshes the pay button.
 */
package app.checkout.paymode.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;

public class CardNumberWatcher implements TextWatcher {
    public final CardPaymentMode form;

    public CardNumberWatcher(CardPaymentMode form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* No implementation required */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.cardNumberLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Formatting works on the text and cursor exactly as they are now, before any rewrite
        // below.
        CardUtil.CardFormatResult formatted = CardUtil
            .getCardNumberFormatted(
                s.toString(),
                form.cardNumberInput.getSelectionStart()
            );

        CardType cardType = CardUtil.getCardType(s.toString());
        // With no front image for the detected type the icon is removed from layout rather than
        // left showing a stale brand.
        if (cardType.getFrontResource() == null) {
            form.cardTypeIcon.setVisibility(View.GONE);
        } else {
            form.cardTypeIcon.setImageResource(cardType.getFrontResource());
            form.cardTypeIcon.setVisibility(View.VISIBLE);
        }

        // Writing the text re-enters this watcher; the pay button is refreshed only on a pass
        // where the formatter reports no update.
        if (formatted.isUpdated()) {
            form.cardNumberInput.setText(formatted.getFormattedNumber());
            form.cardNumberInput.setSelection(formatted.getCursorPosition());
        } else {
            CardPaymentMode.refreshPayButton(form);
        }
    }
}
