package app.billing;

import android.util.Log;

import d.a.a.a.BillingResult;
import d.a.a.a.ProductDetails;
import d.a.a.a.ProductDetailsResponseListener;

import i.u.c.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public static final ProductDetailsListener INSTANCE = new ProductDetailsListener();

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Intrinsics.f(billingResult, "billingResult");
        Intrinsics.f(productDetailsList, "productDetailsList");
        if (billingResult.a_4 == 0) {
            System.out.println("product list");
            System.out.println(productDetailsList);
            ArrayList<ProductDetails> productDetailsList2 = new ArrayList<>();
            // Keep the configured product order, taking the first details entry for each id
            for (String str : BillingManager.productIds) {
                ProductDetails productDetails2 = null;
                for (ProductDetails productDetails : productDetailsList) {
                    if (Intrinsics.a(productDetails.c, str)) {
                        productDetails2 = productDetails;
                        break;
                    }
                }
                if (productDetails2 != null) {
                    productDetailsList2.add(productDetails2);
                }
            }
            ActionCallback2 actionCallback2 = BillingManager.callback;
            if (actionCallback2 != null) {
                actionCallback2.onItemsLoaded(productDetailsList2);
            } else {
                Intrinsics.m("billingClientInterface");
                throw null;
            }
        } else {
            String stringBuilder = "initiatePurchase: " + billingResult.b;
            Log.e("TAG", stringBuilder);
        }
    }
}
