// Stand-in for com.android.billingclient:billing (ConsumeResponseListener), which the registry does
// not serve: told whether a purchase was consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
