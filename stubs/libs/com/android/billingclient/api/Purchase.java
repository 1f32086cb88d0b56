// Stand-in for com.android.billingclient:billing (Purchase), which the registry does not serve: one
// purchase the user owns.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    final String productType;
    private final String orderId;
    private final String purchaseToken;
    private final List<String> products;
    private final boolean acknowledged;

    Purchase(String productType, String orderId, String purchaseToken, List<String> products, boolean acknowledged) {
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.products = Collections.unmodifiableList(products);
        this.acknowledged = acknowledged;
    }

    Purchase acknowledged() {
        return new Purchase(productType, orderId, purchaseToken, products, true);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        // The library prints the purchase's original JSON here; this builds JSON from four fields
        // only.
        return "Purchase. Json: {\"orderId\":\"" + orderId + "\",\"productIds\":[\"" + String.join("\",\"", products)
                + "\"],\"purchaseToken\":\"" + purchaseToken + "\",\"acknowledged\":" + acknowledged + "}";
    }
}
