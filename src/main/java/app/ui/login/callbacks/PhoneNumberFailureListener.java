/*
 * Handles a failed Play services task on the phone number screen. It logs the exception and still
 * sends the OTP request with the same params, key, IV and flag it was built with.
 */
package app.ui.login.callbacks;

import com.brirafen.app.ui.login.PhoneNumberFragment;

import java.util.HashMap;

public final class PhoneNumberFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final HashMap<String, Object> params;
    public final PhoneNumberFragment fragment;
    public final String aesKey;
    public final String aesIv;
    public final boolean useAlternate;

    public PhoneNumberFailureListener(HashMap<String, Object> params, PhoneNumberFragment fragment, String aesKey, String aesIv, boolean useAlternate) {
        this.params = params;
        this.fragment = fragment;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.useAlternate = useAlternate;
    }

    @Override
    public final void onFailure(Exception exception) {
        HashMap<String, Object> params = this.params;
        PhoneNumberFragment fragment = this.fragment;
        String aesKey = this.aesKey;
        String aesIv = this.aesIv;
        boolean useAlternate = this.useAlternate;
        exception.printStackTrace();
        // Continue without an App Check token
        params.put("app_check_device_token", "");
        fragment.sendOtp(params, aesKey, aesIv, useAlternate);
    }
}
