/*
 * Failure handler on the phone-number screen: it prints the stack trace, then calls
 * PhoneNumberFragment.sendOtp with the captured map, key, iv and allowRetry.
 */
package app.ui.login.callbacks;

import com.brirafen.app.ui.login.PhoneNumberFragment;

import java.util.HashMap;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneSubmitFailureListener implements OnFailureListener {
    public final String aesIv;
    public final String aesKey;
    public final boolean allowRetry;
    public final HashMap params;
    public final PhoneNumberFragment fragment;

    public PhoneSubmitFailureListener(HashMap params, PhoneNumberFragment fragment, String aesKey, String aesIv, boolean allowRetry) {
        this.params = params;
        this.fragment = fragment;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.allowRetry = allowRetry;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(this.params, "$params");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.aesKey, "$aes_key");
        Intrinsics.checkNotNullParameter(this.aesIv, "$aes_iv");
        Intrinsics.checkNotNullParameter(it, "it");
        it.printStackTrace();
        // The empty device token is written into the captured map itself before the retry, so the
        // resend and any other holder of the map see the key with an empty value.
        this.params.put("app_check_device_token", "");
        this.fragment.sendOtp(this.params, this.aesKey, this.aesIv, this.allowRetry);
    }
}
