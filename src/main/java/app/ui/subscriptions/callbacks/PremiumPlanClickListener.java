/*
 * Starts a premium purchase from PremiumSubscriptionFragment. When the response's is_indian flag
 * is set, a one-entry order request goes through getCashfreeOrder, and its LiveData result reaches
 * CashFreePaymentObserver. Otherwise, the selected plan's product id is matched against the cached
 * skuDetailsList, and BillingManager launches Play Billing.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.billing.BillingManager;
import app.billing.UtilKt;
import app.util.helpers.AppHelpers;
import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import com.android.billingclient.api.ProductDetails;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class PremiumPlanClickListener implements View.OnClickListener {
    public final PremiumSubscriptionFragment fragment;

    public PremiumPlanClickListener(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumSubscriptionFragment premiumSubscriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(premiumSubscriptionFragment, "this$0");
        // While isActive is false, the click is ignored entirely.
        if (premiumSubscriptionFragment.isActive) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // This is applied before the branch, so both payment paths go through
            // preventDoubleTap.
            UtilKt.preventDoubleTap(view);
            if (premiumSubscriptionFragment.getSubscriptionAndNotesResponse().is_indian()) {
                // isReturningFromPurchase is set before the request is made. While it stays true,
                // later taps skip this whole order block.
                if (!premiumSubscriptionFragment.isReturningFromPurchase) {
                    premiumSubscriptionFragment.isReturningFromPurchase = true;
                    premiumSubscriptionFragment.getHomeViewModel().setSessionHelper(new PremiumSubscriptionPaymentCallbacks(premiumSubscriptionFragment));
                    List<SubscriptionItem> subscriptionItems;
                    // show_weekly decides which plan list selectedPlanType is looked up in, so the
                    // same index can name a different plan in each list.
                    if (premiumSubscriptionFragment.getSubscriptionAndNotesResponse().getShow_weekly()) {
                        subscriptionItems = premiumSubscriptionFragment.getSubscriptionAndNotesResponse().getSubscription_plans_with_weekly().getCashfree_plans_v1();
                    } else {
                        subscriptionItems = premiumSubscriptionFragment.getSubscriptionAndNotesResponse().getSubscription_plans().getCashfree_plans_v1();
                    }
                    final SubscriptionItem selectedPlan = (SubscriptionItem) AppHelpers.listGet(premiumSubscriptionFragment.selectedPlanType, subscriptionItems);
                    // The order request carries only the plan id as a string. For example, a plan
                    // with id 7 gives {"id": "7"}.
                    HashMap orderParams = MapsKt.hashMapOf(new Pair<>("id", String.valueOf(selectedPlan.getId())));
                    final LiveData premiumOrder = premiumSubscriptionFragment.getBuyExtraNotesViewModel().getCashfreeOrder(orderParams);
                    final PremiumSubscriptionFragment premiumSubscriptionFragment2 = premiumSubscriptionFragment;
                    final CashFreePaymentObserver cashFreePaymentObserver = new CashFreePaymentObserver(premiumSubscriptionFragment, selectedPlan);
                    // Observing with the view lifecycle owner means LiveData stops delivering to
                    // this observer once the fragment's view is destroyed.
                    premiumOrder.observe(premiumSubscriptionFragment2.getViewLifecycleOwner(), new PremiumSubscriptionFourthObserver(cashFreePaymentObserver));
                }
            } else {
                Collection<ProductDetails> productDetailsList = premiumSubscriptionFragment.skuDetailsList;
                // With a null or empty cached list, the tap only starts a product query and
                // launches no purchase.
                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    BillingManager.INSTANCE.queryProductDetails();
                } else {
                    productDetailsList = premiumSubscriptionFragment.skuDetailsList;
                    if (productDetailsList != null) {
                        for (ProductDetails skuDetails : productDetailsList) {
                            // This is a linear search. The first ProductDetails whose id equals
                            // the product_id of the selected entry in subscriptionPlans wins.
                            if (Intrinsics.areEqual(skuDetails.getProductId(), ((SubscriptionItem) AppHelpers.listGet(premiumSubscriptionFragment.selectedPlanType, premiumSubscriptionFragment.subscriptionPlans)).getProduct_id())) {
                                ProductDetails.OneTimePurchaseOfferDetails priceInfo = skuDetails.getOneTimePurchaseOfferDetails();
                                // Price and currency come from the one-time purchase offer, and
                                // both are null when the product has none.
                                final Long price = priceInfo != null ? priceInfo.getPriceAmountMicros() : null;
                                priceInfo = skuDetails.getOneTimePurchaseOfferDetails();
                                final String currencyCode = priceInfo != null ? priceInfo.getPriceCurrencyCode() : null;
                                // priceAndCurrency changes only when a price exists. Long division
                                // drops the fraction: 199000000 micros gives "199", and 4990000
                                // gives "4". A null currency becomes the string "null".
                                if (price != null) {
                                    // The price is given in micros
                                    premiumSubscriptionFragment.priceAndCurrency = new Pair(String.valueOf(price / (long)1000000), String.valueOf(currencyCode));
                                }
                                final BillingManager companion = BillingManager.INSTANCE;
                                final FragmentActivity fragmentActivity = premiumSubscriptionFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                                companion.launchBillingFlow(fragmentActivity, skuDetails);

                                // Returning after the first match confines the throw below to the
                                // no-match case.
                                return;
                            }
                        }
                        // Reached when the cached list is non-empty but no product id matches. The
                        // exception leaves onClick uncaught.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
            }
        }
    }
}
