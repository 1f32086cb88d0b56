package app.billing;

import android.util.Log;

import d.a.a.a.AcknowledgePurchaseResponseListener;
import d.a.a.a.BillingResult;

import i.u.c.Intrinsics;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.f(billingResult, "billingResult");
        if (billingResult.a_4 == 0) {
            System.out.println("Acknowledged the Payment");
            ActionCallback2 actionCallback2 = BillingManager.callback;
            if (actionCallback2 == null) {
                Intrinsics.m("billingClientInterface");
                throw null;
            }
            actionCallback2.onAction();
            return;
        }
        Log.e("BillingClient", "Failed to acknowledge purchase " + billingResult);
    }
}
