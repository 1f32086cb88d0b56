package app.checkout.nativeflow;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * Runnable which, if the activity's C flag is still false at run time, passes j's current result
 * to u; a true flag makes it do nothing.
 */
public final class ResultDispatchTask implements Runnable {
    public final CashfreeNativeCheckoutActivity activity;

    public ResultDispatchTask(CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity) {
        this.activity = cashfreeNativeCheckoutActivity;
    }

    @Override
    public final void run() {
        CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = this.activity;
        if (!cashfreeNativeCheckoutActivity.C) {
            cashfreeNativeCheckoutActivity.u(cashfreeNativeCheckoutActivity.j.getResult());
        }
    }
}
