package app.billing;

import com.android.billingclient.api.Purchase;

import d.a.a.a.BillingResult;
import d.a.a.a.PurchasesResponseListener;

import i.Pair;
import i.q.e_2;
import i.u.c.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PurchaseHistoryListener implements PurchasesResponseListener {
    public static final PurchaseHistoryListener INSTANCE = new PurchaseHistoryListener();

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.f(billingResult, "<anonymous parameter 0>");
        Intrinsics.f(purchaseList, "purchaseList");
        BillingManager.previousPurchases = purchaseList;

        Iterator<Purchase> purchase = purchaseList.iterator();
        while (purchase.hasNext()) {
            Purchase next = purchase.next();
            System.out.println(next);
            // A purchase without the "acknowledged" entry counts as acknowledged
            if (!next.c.optBoolean("acknowledged", true)) {
                ActionCallback2 actionCallback2 = BillingManager.callback;
                if (actionCallback2 != null) {
                    String purchaseToken = next.b();
                    List<String> products = next.a();
                    Intrinsics.e(products, "it.products");
                    Object productId = e_2.m(products);
                    actionCallback2.onResult(new Pair<>(purchaseToken, productId));
                } else {
                    Intrinsics.m("billingClientInterface");
                    throw null;
                }
            }
        }
    }
}
