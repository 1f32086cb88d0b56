package app.billing;

import d.a.a.a.BillingResult;
import d.a.a.a.ConsumeResponseListener;

import i.u.c.Intrinsics;

public final class ConsumeListener implements ConsumeResponseListener {
    public static final ConsumeListener INSTANCE = new ConsumeListener();

    @Override
    public final void onConsumeResponse(BillingResult result, String message) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.f(result, "result");
        Intrinsics.f(message, "message");
        ActionCallback2 actionCallback2 = BillingManager.callback;
        if (actionCallback2 == null) {
            Intrinsics.m("billingClientInterface");
            throw null;
        }
        actionCallback2.onAction();
    }
}
