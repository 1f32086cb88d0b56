/*
 * Handles the result of a phone-number hint request. On RESULT_OK it reads the returned Credential
 * and splits off the longest matching country code, which it applies through
 * CountryCodeSelectedHandler. It then puts the remaining digits in the number field and clicks
 * Continue. Any other result code does nothing.
 */
package app.ui.login.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.brirafen.app.ui.login.PhoneNumberFragment;
import com.google.android.gms.auth.api.credentials.Credential;

import com.brirafen.app.data.response.login.PhoneCode;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final PhoneNumberFragment fragment;

    public CredentialResultCallback(PhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Credential credential = null;
            Intent data = activityResult.getData();
            if (data != null) {
                credential = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            }
            // This throws if the result carried no Intent or no Credential extra, so a successful
            // result must include one.
            Intrinsics.checkNotNull(credential);
            // The hinted number carries its country code: the longest of the screen's phone codes
            // that starts it is selected as the picker does, and the rest goes through Continue as
            // a typed number does.
            String number = credential.getId();
            List<PhoneCode> codes = this.fragment.getHomeViewModel().getPhoneCodes();
            int match = -1;
            for (int i = 0; i < codes.size(); i++) {
                String code = codes.get(i).getCode();
                // The longest prefix wins: with codes "+1" and "+12" and number "+12345", both
                // match, "+12" replaces "+1", and "345" is left.
                if (number.startsWith(code) && (match == -1 || code.length() > codes.get(match).getCode().length())) {
                    match = i;
                }
            }
            if (match != -1) {
                new CountryCodeSelectedHandler(this.fragment, codes).invoke(match);
                number = number.substring(codes.get(match).getCode().length());
            }
            // When no code matches, the whole number, prefix included, goes into the field.
            this.fragment.binding.phoneNumberEt.setText(number);
            this.fragment.binding.phoneNumberContinueBtn.performClick();
        }
    }
}
