/*
 * Buys the selected plan of SubscriptionFragment through Play Billing when tapped. With purchases
 * enabled, it first defaults a missing selection to index 1. If no product details are cached, it
 * asks BillingManager to query them. Otherwise, it finds the ProductDetails whose id matches the
 * selected SubscriptionItem, records its price, and launches the billing flow.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing.BillingManager;
import app.util.helpers.AppHelpers;
import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.SubscriptionFragment;
import com.android.billingclient.api.ProductDetails;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public SubscriptionClickListener(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment subscriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
        // When isPurchaseEnabled is false, the tap does nothing at all.
        if (subscriptionFragment.isPurchaseEnabled) {
            // A null selectedIndex falls back to 1, so listGet below never receives null.
            if (subscriptionFragment.selectedIndex == null) {
                subscriptionFragment.selectedIndex = Integer.valueOf(1);
            }
            if (subscriptionFragment.selectedIndex == null) {
                subscriptionFragment.selectedIndex = Integer.valueOf(1);
            }
            Iterable iterable = subscriptionFragment.productDetailsList;
            // Only null triggers the query. An empty list skips the loop and reaches the throw.
            if (iterable == null) {
                BillingManager.INSTANCE.queryProductDetails();
            } else {
                Intrinsics.checkNotNull(iterable);

                ProductDetails.OneTimePurchaseOfferDetails priceInfo;
                for (Iterator it = iterable.iterator(); it.hasNext(); ) {
                    ProductDetails skuDetails = (ProductDetails)it.next();
                    // The first ProductDetails whose product id equals the selected item's
                    // product_id is used; later duplicates are ignored.
                    if (Intrinsics.areEqual(skuDetails.getProductId(), ((SubscriptionItem) AppHelpers.listGet(subscriptionFragment.selectedIndex, subscriptionFragment.subscriptionItems)).getProduct_id())) {
                        priceInfo = skuDetails.getOneTimePurchaseOfferDetails();
                        final Long price = priceInfo != null ? priceInfo.getPriceAmountMicros() : null;
                        priceInfo = skuDetails.getOneTimePurchaseOfferDetails();
                        String currency = priceInfo != null ? priceInfo.getPriceCurrencyCode() : null;
                        // Long division truncates: both 2000000 and 2990000 micros give "2". A
                        // null currency is stored as the string "null".
                        if (price != null) {
                            // The price is given in micros
                            subscriptionFragment.priceAndCurrency = new Pair(String.valueOf(price / (long)1000000), String.valueOf(currency));
                        }
                       final BillingManager companion = BillingManager.INSTANCE;
                        final FragmentActivity fragmentActivity = subscriptionFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        companion.launchBillingFlow(fragmentActivity, skuDetails);
                        // The return ends the search at the first match, so only a miss falls
                        // through to the throw.
                        return;
                    }
                }
                // Thrown for an empty list or for one with no matching id; onClick does not catch
                // it.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
