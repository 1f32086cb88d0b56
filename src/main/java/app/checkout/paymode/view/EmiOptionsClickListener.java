/*
 * Click handler that calls the checkout activity's n, then builds an EmiBottomSheet from the
 * host's EMI options and order details plus the activity's u, and stores it in the activity's x
 * field.
 */
package app.checkout.paymode.view;

import android.view.View;

import app.payment.dialog.EmiBottomSheet;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.List;

public final class EmiOptionsClickListener implements View.OnClickListener {
    public final EmiPaymentMode host;

    public EmiOptionsClickListener(EmiPaymentMode host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        EmiPaymentMode.EmiListener listener = host.listener;
        List<EmiOption> emiOptions = host.emiOptions;
        OrderDetails orderDetails = host.orderDetails;
        // The host's listener must be a CashfreeNativeCheckoutActivity, or this cast throws
        // ClassCastException.
        CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) listener;
        activity.n();
        activity.x = new EmiBottomSheet(emiOptions, orderDetails, activity.u, activity);
        // The sheet is created and stored even when the activity is finishing or destroyed; only
        // the v call with the fragment manager and tag is skipped then.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.x.v(activity.getSupportFragmentManager(), "EmiInfoBottomSheetDialog");
        }
    }
}
