/*
 * Runnable that sets the activity's t view to GONE, which removes it from layout; ShowProgressTask
 * makes the same view VISIBLE again.
 */
package app.checkout.nativeflow;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class HideProgressTask implements Runnable {
    public final CashfreeNativeCheckoutActivity activity;

    public HideProgressTask(CashfreeNativeCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.t.setVisibility(View.GONE);
    }
}
