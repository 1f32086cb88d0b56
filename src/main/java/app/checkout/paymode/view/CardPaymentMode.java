/*
 * Builds the card entry section of the checkout list. The constructor inflates the layout into the
 * parent, tints icons, borders and hints from the theme, starts with the pay button disabled, and
 * attaches focus listeners, text watchers and click listeners that each receive this instance.
 * validateCardDetails fills cardData and enables the pay button only when name, number, expiry and
 * CVV all pass, and showValidationErrors puts error text on failing fields. expand opens the body
 * and reports the card mode to the listener, which must be the checkout activity, while
 * clearFields returns everything to the starting state.
 */
package app.checkout.paymode.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.util.ButtonStyler;
import app.checkout.ui.sheet.ArrowIconAnimator;

import c.e.b.r1;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.neetho.app.R;

public class CardPaymentMode extends PaymentModeView {
    
    /**
     * Typed as CardListener but cast to CashfreeNativeCheckoutActivity in expand, so it must be
     * that activity or expand throws ClassCastException.
     */
    public final CardListener listener;
    public final CFTheme theme;
    public final RelativeLayout cardContainer;
    public final LinearLayoutCompat cardBody;
    public final LinearLayoutCompat cardIconContainer;
    public final AppCompatImageView cardIcon;
    public final TextView cardTitle;
    public final ArrowIconAnimator arrowHelper;
    public final TextInputLayout cardHolderLayout;
    public final TextInputEditText cardHolderInput;
    public final TextInputLayout cardNumberLayout;
    public final TextInputEditText cardNumberInput;
    public final ImageView cardTypeIcon;
    public final AppCompatImageView nfcIcon;
    public final TextView nfcDisabledWarning;
    public final View nfcLayout;
    public final TextInputLayout cardDateLayout;
    public final TextInputEditText cardDateInput;
    public final TextInputLayout cardCvvLayout;
    public final TextInputEditText cardCvvInput;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCardCheckBox;
    
    /**
     * Set true by expand and reported by isSelected.
     */
    public boolean selected = false;
    
    /**
     * Fixed at construction; when false, updateNfcVisibility hides both the NFC row and the
     * warning whatever state it is given.
     */
    public final boolean nfcSupported;

    /**
     * Plain holder for the entered card; its fields stay empty strings unless every check in
     * validateCardDetails passes.
     */
    public static class CardData {
        public String holderName = "";
        public String cardNumber = "";
        public String expiryMonth = "";
        public String expiryYear = "";
        public String cvv = "";
    }

    public interface CardListener {}
    
    /**
     * Null until validateCardDetails or clearFields assigns a new CardData; each call replaces the
     * object rather than editing the old one.
     */
    public CardData cardData;

    public CardPaymentMode(ViewGroup parent,
                           OrderDetails orderDetails,
                           CFTheme theme,
                           boolean showSaveCard,
                           boolean nfcSupported,
                           CardListener listener) {
        // Inflate the layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // inflate with a non-null root attaches the layout to parent and returns parent itself, so
        // the lookups below search the whole parent hierarchy and these ids must not repeat within
        // it.
        View view = inflater.inflate(R.layout.cf_item_payment_mode_card, parent);

        // Initialize views
        this.listener = listener;
        this.theme = theme;
        cardContainer = view.findViewById(R.id.rl_card_payment_mode);
        cardBody = view.findViewById(R.id.ll_card_body);
        cardIconContainer = view.findViewById(R.id.view_card_ic);
        cardIcon = view.findViewById(R.id.iv_card_ic);
        cardTitle = view.findViewById(R.id.tv_card);
        arrowHelper = new ArrowIconAnimator(view.findViewById(R.id.iv_card_arrow), theme);
        cardHolderLayout = view.findViewById(R.id.til_card_holder);
        cardHolderInput = view.findViewById(R.id.tie_card_holder);
        cardNumberLayout = view.findViewById(R.id.til_card_number);
        cardNumberInput = view.findViewById(R.id.tie_card_number);
        cardTypeIcon = view.findViewById(R.id.iv_card_type);
        nfcIcon = view.findViewById(R.id.nfc_icon);
        nfcDisabledWarning = view.findViewById(R.id.nfc_disabled_warning);
        nfcLayout = view.findViewById(R.id.nfc_layout);
        TextView nfcText = view.findViewById(R.id.nfc_text);
        cardDateLayout = view.findViewById(R.id.til_card_date);
        cardDateInput = view.findViewById(R.id.tie_card_date);
        cardCvvLayout = view.findViewById(R.id.til_card_cvv);
        cardCvvInput = view.findViewById(R.id.tie_card_cvv);
        saveCardCheckBox = view.findViewById(R.id.cb_save_card);
        payButton = view.findViewById(R.id.btn_card);

        // Apply theme and styling
        ButtonStyler.stylePayButton(payButton, 
                      orderDetails.getOrderCurrency(), 
                      orderDetails.getOrderAmount(), 
                      theme
        );

        // Color.parseColor throws IllegalArgumentException if either theme string is not a colour
        // string such as "#RRGGBB", so a bad theme fails construction here.
        int accentColorInt = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int colorPrimary = Color.parseColor(theme.getPrimaryTextColor());

        // ColorStateList uses the first state set that matches: an enabled view gets the accent
        // colour, and anything else, matched by the negated state_enabled, gets gray.
        int[][] states = new int[][]{ 
            // Enabled         // Disabled
            new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}
        };
        int[] colors = new int[]{
                accentColorInt,
                Color.GRAY
        };

        // For hint colors
        ColorStateList hintColor = new ColorStateList(
                states, colors
        );

        // For icon and background tints
        ColorStateList thumbColorStateList = ColorStateList.valueOf(accentColorInt);

        c.k.j.h0.i_2.q(cardIconContainer, thumbColorStateList);
        c.k.k.g_2.c(cardIcon, thumbColorStateList);
        
        // Apply NFC icon tint
        c.k.k.g_2.c(nfcIcon, thumbColorStateList);

        cardHolderLayout.setBoxStrokeColor(accentColorInt);
        cardHolderLayout.setHintTextColor(hintColor);
        cardNumberLayout.setBoxStrokeColor(accentColorInt);
        cardNumberLayout.setHintTextColor(hintColor);
        cardDateLayout.setBoxStrokeColor(accentColorInt);
        cardDateLayout.setHintTextColor(hintColor);
        cardCvvLayout.setBoxStrokeColor(accentColorInt);
        cardCvvLayout.setHintTextColor(hintColor);
        cardTitle.setTextColor(colorPrimary);
        c.k.k.c_2.c(saveCardCheckBox, new ColorStateList(
            states, colors
        ));

        // Initialize state
        payButton.setEnabled(false);
        // The card type icon starts hidden and error text is off on all four fields, so a fresh
        // section shows no errors.
        cardTypeIcon.setVisibility(View.GONE);
        cardHolderLayout.setErrorEnabled(false);
        cardNumberLayout.setErrorEnabled(false);
        cardDateLayout.setErrorEnabled(false);
        cardCvvLayout.setErrorEnabled(false);
        saveCardCheckBox.setChecked(false);

        // Set up listeners
        cardNumberInput.setOnFocusChangeListener(new CardHolderFocusListener(this));
        // Focus listeners go on the number, expiry and CVV fields; the holder field gets none.
        cardDateInput.setOnFocusChangeListener(new CardExpiryFocusListener(this));
        cardCvvInput.setOnFocusChangeListener(new CardCvvFocusListener(this));
        // Each of the four inputs gets one text watcher built with this instance; the expiry
        // watcher also receives its own fresh one-element String array.
        cardHolderInput.addTextChangedListener(new CardCvvWatcher(this));
        cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
        cardDateInput.addTextChangedListener(new CardExpiryWatcher(this, new String[1]));
        cardCvvInput.addTextChangedListener(new CardHolderWatcher(this));
        payButton.setOnClickListener(new CardPayClickListener(this));
        // Clicks anywhere on the header container go to the section toggle listener.
        cardContainer.setOnClickListener(new CardSectionToggleListener(this));

        // Hidden only when saving is not offered; the box was set unchecked just above.
        if (!showSaveCard) {
            saveCardCheckBox.setVisibility(View.GONE);
        }
        
        // Remember whether NFC card reading is available
        this.nfcSupported = nfcSupported;
    }

    // Collects the card details and enables the pay button only when every field is valid
    public static void validateCardDetails(CardPaymentMode mode) {
        // Resetting the data and disabling the button first means any failed check below leaves an
        // empty CardData and a disabled button.
        mode.cardData = new CardData();
        mode.payButton.setEnabled(false);
        // The holder name needs at least 3 characters after trimming, so "Al " fails. The
        // sanitised card number needs at least 16 characters, so a 15-digit number fails and a
        // 16-digit one passes.
        if (mode.cardHolderInput.getText() != null && mode.cardHolderInput.getText().toString().trim().length() >= 3
                && mode.cardNumberInput.getText() != null
                && CardUtil.getCardNumberSanitised(mode.cardNumberInput.getText().toString()).length() >= 16
                && mode.cardDateInput.getText() != null) {
            String date = mode.cardDateInput.getText().toString();
            // The expiry must be exactly 5 characters and be accepted by
            // CardUtil.isValidDateInMMYY, so "7/29" fails on length alone. The trimmed CVV needs
            // at least 3 characters.
            if (date.length() == 5 && CardUtil.isValidDateInMMYY(date) && mode.cardCvvInput.getText() != null
                    && mode.cardCvvInput.getText().toString().trim().length() >= 3) {
                // The name and CVV are stored as typed, without trimming, while the number is
                // stored sanitised.
                mode.cardData.holderName = mode.cardHolderInput.getText().toString();
                mode.cardData.cardNumber = CardUtil.getCardNumberSanitised(mode.cardNumberInput.getText().toString());
                // The value is split at the slash, so "08/29" gives month "08" and year "29".
                String[] expiryParts = mode.cardDateInput.getText().toString().split("/");
                CardData data = mode.cardData;
                data.expiryMonth = expiryParts[0];
                data.expiryYear = expiryParts[1];
                data.cvv = mode.cardCvvInput.getText().toString();
                mode.payButton.setEnabled(true);
            }
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void select() {
        // Selecting is the same as expanding; it does not toggle an open section shut.
        expand();
    }

    /**
     * Shows the body, marks the section selected and turns the arrow, then notifies the checkout
     * activity with PaymentMode.CARD.
     */
    public final void expand() {
        cardBody.setVisibility(View.VISIBLE);
        selected = true;
        arrowHelper.animateDownToUp();
        ((CashfreeNativeCheckoutActivity) listener).s(PaymentMode.CARD);
    }

    /**
     * Returns the section to its starting state: empty data and inputs, no error text, pay
     * disabled and save unchecked. Each setText call also fires the text watchers attached in the
     * constructor.
     */
    public final void clearFields() {
        cardData = new CardData();
        cardHolderInput.setText("");
        cardHolderLayout.setErrorEnabled(false);
        cardNumberInput.setText("");
        cardNumberLayout.setErrorEnabled(false);
        cardDateInput.setText("");
        cardDateLayout.setErrorEnabled(false);
        cardCvvInput.setText("");
        cardCvvLayout.setErrorEnabled(false);
        payButton.setEnabled(false);
        saveCardCheckBox.setChecked(false);
    }

    /**
     * Checks fields in the order name, number, expiry and stops before the field given. 1 checks
     * nothing, 2 only the name, 3 the name and number, and any other value all three. The CVV is
     * not checked here, and fields that pass keep whatever error state they already had.
     */
    public final void showValidationErrors(int field) {
        // Name
        if (field == 1) {
            return;
        }
        if (cardHolderInput.getText() == null ||
            cardHolderInput.getText().toString().trim().length() < 3) {
            cardHolderLayout.setError("Enter card holder's name.");
            cardHolderLayout.setErrorEnabled(true);
        }

        // Number
        if (field == 2) {
            return;
        }
        if (cardNumberInput.getText() == null ||
            CardUtil.getCardNumberSanitised(cardNumberInput.getText().toString()).length() < 16) {
            cardNumberLayout.setError("Enter a valid card number.");
            cardNumberLayout.setErrorEnabled(true);
        }

        // Expiry
        if (field == 3) {
            return;
        }
        // A null text and a wrong length share the first message; only a five-character value
        // rejected by isValidDateInMMYY gets the second.
        if (cardDateInput.getText() == null) {
            cardDateLayout.setError("Expiry in MM/YY.");
            cardDateLayout.setErrorEnabled(true);
        } else {
            String date = cardDateInput.getText().toString();
            if (date.length() != 5) {
                cardDateLayout.setError("Expiry in MM/YY.");
                cardDateLayout.setErrorEnabled(true);
            } else if (!CardUtil.isValidDateInMMYY(date)) {
                cardDateLayout.setError("Enter valid date in MM/YY.");
                cardDateLayout.setErrorEnabled(true);
            }
        }
    }

    /**
     * The state is passed through r1.d and the switch acts on the result. 0 hides the NFC row, 2
     * shows it with the disabled warning, and any other result shows it without the warning.
     */
    public void updateNfcVisibility(int nfcCardSupportState) {
        if (nfcSupported) {
            switch (r1.d(nfcCardSupportState)) {
                case 0:
                    nfcLayout.setVisibility(View.GONE);
                    break;
                // default sits before case 2, but every case breaks, so the order does not change
                // the outcome.
                default:
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcDisabledWarning.setVisibility(View.GONE);
                    break;
                case 2:
                    nfcLayout.setVisibility(View.VISIBLE);
                    nfcDisabledWarning.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            nfcLayout.setVisibility(View.GONE);
            nfcDisabledWarning.setVisibility(View.GONE);
        }
    }
}
