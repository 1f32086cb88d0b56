/*
 * Runnable that sets the activity's t view to VISIBLE; HideProgressTask hides the same view with
 * GONE.
 */
package app.checkout.nativeflow;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

public final class ShowProgressTask implements Runnable {
    public final CashfreeNativeCheckoutActivity activity;

    public ShowProgressTask(CashfreeNativeCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.t.setVisibility(View.VISIBLE);
    }
}
