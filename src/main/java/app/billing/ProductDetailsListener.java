/*
 * Turns the answer to a product details query into a list ordered like the requested product ids.
 * The list goes to the callback given at construction through onItemsLoaded. A failed query only
 * logs its debug message, and the callback is not called. Ids with no matching details are
 * dropped, so the list can be shorter than the id list. Each id costs a scan of the whole details
 * list.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    // The product ids and callback of the query it answers; another page may set up billing
    // before the answer arrives.
    private final List<String> productIds;
    private final ActionCallback2 callback;

    public ProductDetailsListener(List<String> productIds, ActionCallback2 callback) {
        this.productIds = productIds;
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        // Code 0 is the billing library's OK response.
        if (billingResult.getResponseCode() == 0) {
            System.out.println("product list");
            System.out.println(productDetailsList);
            ArrayList<ProductDetails> productDetailsList2 = new ArrayList<>();
            // Keep the configured product order, taking the first details entry for each id
            for (String str : productIds) {
                ProductDetails productDetails2 = null;
                for (ProductDetails productDetails : productDetailsList) {
                    if (Intrinsics.areEqual(productDetails.getProductId(), str)) {
                        productDetails2 = productDetails;
                        break;
                    }
                }
                // Example: ids [a, b, c] with details returned for c and a gives [a, c]; b is
                // skipped.
                if (productDetails2 != null) {
                    productDetailsList2.add(productDetails2);
                }
            }
            ActionCallback2 actionCallback2 = callback;
            // A null callback throws UninitializedPropertyAccessException rather than dropping the
            // list.
            if (actionCallback2 != null) {
                actionCallback2.onItemsLoaded(productDetailsList2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingClientInterface");
                throw null;
            }
        } else {
            // Only the debug message is logged; nothing is reported to the callback.
            String stringBuilder = "initiatePurchase: " + billingResult.getDebugMessage();
            Log.e("TAG", stringBuilder);
        }
    }
}
