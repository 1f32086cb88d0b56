package app.ui.login.callbacks;

import com.brirafen.app.ui.login.OtpFragment;

import java.util.HashMap;

import d.g.a.d.m.f_2;
import i.u.c.k_2;

public final class OtpVerifyFailureListener implements f_2 {
    public final String aesIv;
    public final String aesKey;
    public final boolean allowRetry;
    public final HashMap params;
    public final OtpFragment fragment;

    public OtpVerifyFailureListener(HashMap params, OtpFragment fragment, String aesKey, String aesIv, boolean allowRetry) {
        this.params = params;
        this.fragment = fragment;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.allowRetry = allowRetry;
    }

    @Override
    public final void onFailure(Exception it) {
        k_2.f(this.params, "$params");
        k_2.f(this.fragment, "this$0");
        k_2.f(this.aesKey, "$aes_key");
        k_2.f(this.aesIv, "$aes_iv");
        k_2.f(it, "it");
        it.printStackTrace();
        this.params.put("app_check_device_token", "");
        this.fragment.sendOtp(this.params, this.aesKey, this.aesIv, this.allowRetry);
    }
}
