/*
 * Starts a purchase when the select screen's buy button is clicked, taking one of two paths. When
 * the subscription response's is_indian flag is set, it picks the selected plan from one of two
 * plan lists, requests an order for that plan's id and observes the resulting LiveData with the
 * view's lifecycle. Otherwise it finds the billing-library ProductDetails whose product id matches
 * the selected plan. It records the price on the fragment and launches the billing flow. Both
 * paths read and write the fragment's fields, so the fragment's list and index fields must be
 * ready before a click.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.billing.BillingManager;
import app.billing.UtilKt;
import app.util.helpers.AppHelpers;
import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;
import com.android.billingclient.api.ProductDetails;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.NoSuchElementException;

public final class SelectPurchaseClickListener implements View.OnClickListener {
    public final SelectSubscriptionFragment fragment;

    public SelectPurchaseClickListener(SelectSubscriptionFragment selectSubscriptionFragment) {
        this.fragment = selectSubscriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionItem subscriptionItem;
        SelectSubscriptionFragment selectSubscriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(selectSubscriptionFragment, "this$0");
        // The click does nothing while firstVisit is false; every purchase step is inside this
        // check.
        if (selectSubscriptionFragment.firstVisit) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // Guards against a second tap on the same button before anything else runs.
            UtilKt.preventDoubleTap(view);
            if (this.fragment.getSubscriptionResponse().is_indian()) {
                // purchasePending is set to true before the order request, so further clicks in
                // this branch return at once while it stays true.
                if (!this.fragment.purchasePending) {
                    this.fragment.purchasePending = true;
                    // The session helper is set before the order request, so it is in place by the
                    // time the observed LiveData emits.
                    this.fragment.getHomeViewModel().setSessionHelper(new SelectSubscriptionPaymentListener(this.fragment));
                    // show_weekly picks which plan list the selected index refers to; an index
                    // past the end of the chosen list fails in the lookup helper.
                    if (this.fragment.getSubscriptionResponse().getShow_weekly()) {
                        subscriptionItem = (SubscriptionItem) AppHelpers.listGet(this.fragment.selectedPlanIndex, this.fragment.getSubscriptionResponse().getSelect_plans_weekly().getCashfree_plans());
                    } else {
                        subscriptionItem = (SubscriptionItem) AppHelpers.listGet(this.fragment.selectedPlanIndex, this.fragment.getSubscriptionResponse().getSelect_plans().getCashfree_plans());
                    }
                    // The plan's numeric id is sent as a string in a one-entry map; a plan with id
                    // 42 gives {"id": "42"}.
                    LiveData paymentDetails = this.fragment.getBuyExtraNotesViewModel().getCashfreeOrder(MapsKt.hashMapOf(new Pair("id", String.valueOf(subscriptionItem.getId()))));
                    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    SelectSubscriptionPaymentObserver selectSubscriptionPaymentObserver = new SelectSubscriptionPaymentObserver(this.fragment, subscriptionItem);
                    // Observing with the view lifecycle owner ties delivery to the fragment's
                    // view, so no emissions reach the observer after that view is destroyed.
                    paymentDetails.observe(viewLifecycleOwner, new SelectObserverB(selectSubscriptionPaymentObserver));
                    return;
                }
                return;
            }
            Collection<ProductDetails> collection = this.fragment.skuDetailsList;
            // With no product details loaded yet, this click only requests them and returns; a
            // later click is needed to start the purchase.
            if (collection == null || collection.isEmpty()) {
                BillingManager.INSTANCE.queryProductDetails();
                return;
            }
            Iterable<ProductDetails> iterable = this.fragment.skuDetailsList;
            if (iterable != null) {
                for (ProductDetails productDetails : iterable) {
                    // The selected plan comes from subscriptionPlans, not from the plan lists the
                    // first branch uses, so the same selectedPlanIndex must be valid for this list
                    // too.
                    if (Intrinsics.areEqual(productDetails.getProductId(), ((SubscriptionItem) AppHelpers.listGet(this.fragment.selectedPlanIndex, this.fragment.subscriptionPlans)).getProduct_id())) {
                        ProductDetails.OneTimePurchaseOfferDetails priceInfo = productDetails.getOneTimePurchaseOfferDetails();
                        Long priceMicros = priceInfo != null ? priceInfo.getPriceAmountMicros() : null;
                        ProductDetails.OneTimePurchaseOfferDetails priceInfo2 = productDetails.getOneTimePurchaseOfferDetails();
                        String currencyCode = priceInfo2 != null ? priceInfo2.getPriceCurrencyCode() : null;
                        if (priceMicros != null) {
                            // Integer division drops the fractional part: 499990000 micros gives
                            // "499", and a null currency code is stored as the text "null".
                            this.fragment.selectedPrice = new Pair<>(String.valueOf(priceMicros.longValue() / 1000000), String.valueOf(currencyCode));
                        }
                        BillingManager billingManager = BillingManager.INSTANCE;
                        FragmentActivity requireActivity = this.fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        billingManager.launchBillingFlow(requireActivity, productDetails);
                        return;
                    }
                }
                // Reached only when no loaded product matches the selected plan's product id; the
                // click then ends with this exception.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
