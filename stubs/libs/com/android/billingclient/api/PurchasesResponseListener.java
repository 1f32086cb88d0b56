// Stand-in for com.android.billingclient:billing (PurchasesResponseListener), which the registry does
// not serve: told the purchases the user owns.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
