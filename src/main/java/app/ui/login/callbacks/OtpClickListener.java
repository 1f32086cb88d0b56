package app.ui.login.callbacks;

import android.view.View;

import com.brirafen.app.ui.login.OtpFragment;

import app.billing.UtilKt;
import i.u.c.k_2;

public final class OtpClickListener implements View.OnClickListener {
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        k_2.f(this.fragment, "this$0");
        if (this.fragment.showErrorDialog) {
            k_2.e(it, "it");
            UtilKt.preventDoubleTap(it);
            this.fragment.submitOtp();
        }
    }
}
