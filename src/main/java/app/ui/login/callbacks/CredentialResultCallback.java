package app.ui.login.callbacks;

import android.content.Intent;

import com.brirafen.app.ui.login.PhoneNumberFragment;
import com.google.android.gms.auth.api.credentials.Credential;

import java.util.HashMap;

import i.u.c.k_2;

public final class CredentialResultCallback implements c.a.j.b_2 {
    public final PhoneNumberFragment fragment;

    public CredentialResultCallback(PhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object result) {
        c.a.j.a activityResult = (c.a.j.a) result;
        k_2.f(this.fragment, "this$0");
        if (activityResult.h == -1) {
            Credential credential = null;
            Intent data = activityResult.i;
            if (data != null) {
                credential = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            }
            k_2.c(credential);
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone_number", credential.h);
            map.put("combined_number", credential.h);
            this.fragment.submitPhoneNumber(map);
        }
    }
}
