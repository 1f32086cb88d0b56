package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import d.a.a.a.BillingResult;
import d.a.a.a.PurchasesUpdatedListener;

import i.Pair;
import i.q.e_2;
import i.u.c.Intrinsics;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.f(billingResult, "billingResult");
        if (billingResult.a_4 != 0 || purchases == null) {
            Log.e("PurchaseListenerError", billingResult.b);
            return;
        }
        ActionCallback2 callback = BillingManager.callback;
        if (callback == null) {
            Intrinsics.m("billingClientInterface");
            throw null;
        }
        callback.onResult(new Pair<>(((Purchase) e_2.m(purchases)).b(), e_2.m(((Purchase) e_2.m(purchases)).a())));
    }
}
