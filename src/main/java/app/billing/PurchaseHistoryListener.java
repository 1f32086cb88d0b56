/*
 * Handles a purchases query. It stores the whole list in BillingManager.previousPurchases, then
 * reports each unacknowledged purchase to BillingManager.callback as a pair of its purchase token
 * and first product id. The result code is not checked, so the stored list is replaced by whatever
 * list arrives, including an empty one. Acknowledged purchases are only printed.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PurchaseHistoryListener implements PurchasesResponseListener {
    public static final PurchaseHistoryListener INSTANCE = new PurchaseHistoryListener();

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // The list is stored before the loop, so previousPurchases is updated even if the callback
        // later throws.
        BillingManager.previousPurchases = purchaseList;

        Iterator<Purchase> purchase = purchaseList.iterator();
        while (purchase.hasNext()) {
            Purchase next = purchase.next();
            System.out.println(next);
            // A purchase without the "acknowledged" entry counts as acknowledged
            if (!next.isAcknowledged()) {
                ActionCallback2 actionCallback2 = BillingManager.callback;
                if (actionCallback2 != null) {
                    String purchaseToken = next.getPurchaseToken();
                    List<String> products = next.getProducts();
                    Intrinsics.checkNotNullExpressionValue(products, "it.products");
                    // first throws NoSuchElementException on an empty product list. For a purchase
                    // with several products, only the first id is reported.
                    String productId = CollectionsKt.first(products);
                    actionCallback2.onResult(new Pair<>(purchaseToken, productId));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientInterface");
                    throw null;
                }
            }
        }
    }
}
