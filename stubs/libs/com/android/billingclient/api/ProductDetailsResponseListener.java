// Stand-in for com.android.billingclient:billing (ProductDetailsResponseListener), which the registry
// does not serve: told the details of the products asked for.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
