/*
 * Click listener for the OTP screen that navigates up one destination with the fragment's
 * NavController, gated by the same showErrorDialog flag as submit.
 */
package app.ui.login.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.login.OtpFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class OtpNavigateClickListener implements View.OnClickListener {
    public final OtpFragment fragment;

    public OtpNavigateClickListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (this.fragment.showErrorDialog) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            UtilKt.preventDoubleTap(it);
            NavController navController = this.fragment.navController;
            // navController must be assigned before a gated click arrives; otherwise this throws
            // UninitializedPropertyAccessException and no navigation happens.
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            navController.navigateUp();
        }
    }
}
