// Stand-in for com.android.billingclient:billing (PurchasesUpdatedListener), which the registry does
// not serve: told how a purchase flow ended; purchases is null when nothing was bought.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
