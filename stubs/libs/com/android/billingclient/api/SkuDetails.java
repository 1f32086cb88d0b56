// Stand-in for com.android.billingclient:billing (SkuDetails, the older form of ProductDetails), which
// the registry does not serve: named as a type by a caller, which reads none of its members.
package com.android.billingclient.api;

public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String jsonSkuDetails) {
        this.originalJson = jsonSkuDetails;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
