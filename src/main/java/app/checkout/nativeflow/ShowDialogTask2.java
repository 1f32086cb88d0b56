package app.checkout.nativeflow;

import android.app.Dialog;

import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import app.payment.dialog.QuickCheckoutDialog;

import java.util.Objects;

/**
 * Shows the quick-checkout dialog for a store of items, replacing whatever dialog the activity
 * holds in y. Nothing happens when the store is null or has no items. Once items exist the new
 * dialog is always created and stored in y, but it is shown only while the activity is neither
 * finishing nor destroyed.
 */
public final class ShowDialogTask2 implements Runnable {
        public final CashfreeNativeCheckoutActivity activity;
        public final QuickCheckoutStore dialogData;
        public final OrderDetails orderDetails;

        public ShowDialogTask2(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity, QuickCheckoutStore quickCheckoutStore, OrderDetails orderDetails) {
            this.activity = cashfreeNativeCheckoutActivity;
            this.dialogData = quickCheckoutStore;
            this.orderDetails = orderDetails;
        }

        @Override
        public final void run() {
            CashfreeNativeCheckoutActivity activity = this.activity;
            QuickCheckoutStore quickCheckoutStore = this.dialogData;
            OrderDetails orderDetails = this.orderDetails;
            // Throws NullPointerException at once for a null activity, before any of its fields
            // are touched.
            Objects.requireNonNull(activity);
            if (quickCheckoutStore != null && quickCheckoutStore.items.size() > 0) {
                Dialog dialog = activity.y;
                // A previous dialog still on screen is dismissed first so it is not left showing
                // beneath the new one.
                if (dialog != null && dialog.isShowing()) {
                    activity.y.dismiss();
                }
                activity.y = new QuickCheckoutDialog(activity, quickCheckoutStore, orderDetails, activity.u, activity);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.y.show();
                }
            }
        }
    }
