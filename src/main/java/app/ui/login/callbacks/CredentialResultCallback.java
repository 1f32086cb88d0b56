package app.ui.login.callbacks;

import android.content.Intent;

import com.brirafen.app.ui.login.PhoneNumberFragment;
import com.google.android.gms.auth.api.credentials.Credential;

import java.util.HashMap;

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
        if (activityResult.getResultCode() == -1) {
            Credential credential = null;
            Intent data = activityResult.getData();
            if (data != null) {
                credential = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            }
            Intrinsics.checkNotNull(credential);
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone_number", credential.getId());
            map.put("combined_number", credential.getId());
            this.fragment.sendPhoneNumber(map);
        }
    }
}
