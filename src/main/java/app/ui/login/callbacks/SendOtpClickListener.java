/*
 * Checks the entered phone number on tap. If it passes, the method disables the continue button
 * and passes a parameter map to PhoneNumberFragment.sendPhoneNumber. The map holds the dial code,
 * the number and, when one is selected, the code index. Any failed check shows a toast and sends
 * nothing.
 */
package app.ui.login.callbacks;

import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.brirafen.app.ui.login.PhoneNumberFragment;
import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.binding.PhoneNumberBinding;

import java.util.HashMap;

public final class SendOtpClickListener implements View.OnClickListener {
    public final PhoneNumberFragment phoneNumberFragment;

    public SendOtpClickListener(PhoneNumberFragment phoneNumberFragment) {
        this.phoneNumberFragment = phoneNumberFragment;
    }

    @Override
    public final void onClick(View view) {
        PhoneNumberFragment fragment = this.phoneNumberFragment;
        // Taps do nothing while phoneVerifyFlag is false.
        if (fragment.phoneVerifyFlag) {
            UtilKt.preventDoubleTap(view);
            String dial_code = fragment.getHomeViewModel().getPhoneCodeLabel();
            // Keeps the label from its first '+' onward, so a label "IN +91" gives "+91". For a
            // label with no '+', indexOf returns -1 and substring throws.
            String iso = dial_code.substring(kotlin.text.StringsKt.indexOf(fragment.getHomeViewModel().getPhoneCodeLabel(), '+', 0, false));
            PhoneNumberBinding binding = fragment.binding;
            String phoneNumber = kotlin.text.StringsKt.trim(binding.phoneNumberEt.getText().toString()).toString();
            if (phoneNumber.length() == 0) {
                String string = fragment.getString(R.string.empty_phone_no);
                UtilKt.showToast(fragment, string);
            } else if (phoneNumber.length() < fragment.getHomeViewModel().getPhoneMinLength() || phoneNumber.length() > fragment.getHomeViewModel().getPhoneMaxLength()) {
                String string2 = fragment.getString(R.string.enter_valid_phone_number);
                UtilKt.showToast(fragment, string2);
            } else if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                PhoneNumberBinding binding2 = fragment.binding;
                // Disabled before sending so further taps cannot submit again; nothing in this
                // method turns it back on.
                binding2.phoneNumberContinueBtn.setEnabled(false);
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone_code", iso);
                params.put("mobile_number", phoneNumber);
                // An index of -1 leaves phone_code_id out of the map entirely.
                if (fragment.getHomeViewModel().getSelectedPhoneCodeIndex() != -1) {
                    params.put("phone_code_id", String.valueOf(fragment.getHomeViewModel().getSelectedPhoneCodeIndex()));
                }
                fragment.sendPhoneNumber(params);
            } else {
                String string3 = fragment.getString(R.string.enter_valid_phone_number);
                UtilKt.showToast(fragment, string3);
            }
        }
    }
}
