// Stand-in for com.android.billingclient:billing (BillingClientStateListener), which the registry
// does not serve: told when the connection to the store is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
