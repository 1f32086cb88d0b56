/*
 * Answers a consume request by calling onAction on BillingManager.callback, whatever the result
 * code. Neither the result nor the returned string is looked at beyond the null checks.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeListener implements ConsumeResponseListener {
    public static final ConsumeListener INSTANCE = new ConsumeListener();

    @Override
    public final void onConsumeResponse(BillingResult result, String message) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(message, "message");
        ActionCallback2 actionCallback2 = BillingManager.callback;
        // An unset callback raises UninitializedPropertyAccessException instead of being skipped.
        if (actionCallback2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientInterface");
            throw null;
        }
        actionCallback2.onAction();
    }
}
