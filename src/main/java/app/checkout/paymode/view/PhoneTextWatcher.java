package app.checkout.paymode.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps the pay-later phone field and pay button in step with the typed text. Pay is enabled only
 * when there are exactly 10 characters and an option is tagged on the button.
 */
public class PhoneTextWatcher implements TextWatcher {
    public final PayLaterModeView modeView;

    public PhoneTextWatcher(PayLaterModeView modeView) {
        this.modeView = modeView;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The 10-character cap is applied only once exactly 10 are present. A longer paste over the
        // whole text still arrives whole, so afterTextChanged can trim it.
        if (text.length() == 10) {
            final InputFilter cap = new InputFilter.LengthFilter(10);
            this.modeView.phoneInput.setFilters(new InputFilter[]{(src, sStart, sEnd, dest, dStart, dEnd) ->
                    dStart == 0 && dEnd == dest.length() ? null : cap.filter(src, sStart, sEnd, dest, dStart, dEnd)});
        } else {
            this.modeView.phoneInput.setFilters(new InputFilter[0]);
        }

        this.modeView.phoneLayout.setError("");
        this.modeView.phoneLayout.setErrorEnabled(false);
        MaterialButton button = this.modeView.payButton;
        boolean enabled;
        // A null tag means no pay-later option has been picked yet.
        if (text.length() == 10 && this.modeView.payButton.getTag() != null) {
            enabled = true;
        } else {
            enabled = false;
        }

        button.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String phone;
        // Longer input is cut down to 10 digits: drop a "+91" or leading "0" prefix, else keep the first 10
        if (text.length() > 10) {
            if (text.startsWith("+91")) {
                phone = text.substring(3);
            } else if (text.startsWith("0")) {
                phone = text.substring(1);
            } else {
                phone = text.substring(0, 10);
            }
        } else {
            phone = null;
        }
        if (phone != null) {
            // setText runs this watcher again on the shorter text, which then re-applies the
            // filter and the button state.
            modeView.phoneInput.setText(phone);
        }
    }
}
