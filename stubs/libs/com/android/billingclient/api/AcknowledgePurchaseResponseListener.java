// Stand-in for com.android.billingclient:billing (AcknowledgePurchaseResponseListener), which the
// registry does not serve: told whether a purchase was acknowledged.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
