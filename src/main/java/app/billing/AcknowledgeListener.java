/*
 * Handles the billing library's answer to an acknowledge request. On success it prints a note and
 * calls onAction on the callback stored in BillingManager; any other result is only logged as an
 * error. One shared INSTANCE serves every request.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is the billing library's OK response; every other code takes the logging path
        // below.
        if (billingResult.getResponseCode() == 0) {
            System.out.println("Acknowledged the Payment");
            ActionCallback2 actionCallback2 = BillingManager.callback;
            // BillingManager.callback must be set before an answer arrives, or
            // UninitializedPropertyAccessException is thrown.
            if (actionCallback2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClientInterface");
                throw null;
            }
            actionCallback2.onAction();
            return;
        }
        Log.e("BillingClient", "Failed to acknowledge purchase " + billingResult);
    }
}
