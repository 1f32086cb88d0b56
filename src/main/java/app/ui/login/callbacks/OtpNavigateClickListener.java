package app.ui.login.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.login.OtpFragment;

import app.billing.UtilKt;
import i.u.c.k_2;

public final class OtpNavigateClickListener implements View.OnClickListener {
    public final OtpFragment fragment;

    public OtpNavigateClickListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        k_2.f(this.fragment, "this$0");
        if (this.fragment.showErrorDialog) {
            k_2.e(it, "it");
            UtilKt.preventDoubleTap(it);
            NavController navController = this.fragment.navController;
            if (navController == null) {
                k_2.m("navController");
                throw null;
            }
            navController.h();
        }
    }
}
