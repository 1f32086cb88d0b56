/*
 * Receives purchase updates from the billing client. It reports the first purchase to
 * BillingManager.callback as a pair of its purchase token and first product id.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A non-OK code or a null list only logs the debug message and reports nothing.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            Log.e("PurchaseListenerError", billingResult.getDebugMessage());
            return;
        }
        ActionCallback2 callback = BillingManager.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientInterface");
            throw null;
        }
        // Only the first purchase is reported. An empty purchase list, or an empty product list,
        // makes first throw NoSuchElementException.
        callback.onResult(new Pair<>(((Purchase) CollectionsKt.first(purchases)).getPurchaseToken(), CollectionsKt.first(((Purchase) CollectionsKt.first(purchases)).getProducts())));
    }
}
