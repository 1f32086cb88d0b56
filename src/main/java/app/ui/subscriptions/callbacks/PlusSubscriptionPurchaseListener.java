/*
 * Handles the purchase button on the Plus subscription screen, and acts only once the fragment is
 * initialized. Users flagged as Indian get a server-created order: an order listener is registered
 * on the home view model, the selected plan's id is posted, and the returned LiveData is observed
 * with a handler bound to the fragment and the plan. Other users go through Google Play Billing.
 * If no product details are loaded, it asks BillingManager to query them. Otherwise it finds the
 * details matching the selected plan's product id, records the price and currency on the fragment,
 * and launches the billing flow.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

import app.billing.BillingManager;
import app.util.helpers.AppHelpers;
import app.billing.UtilKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PlusSubscriptionPurchaseListener implements View.OnClickListener {
  public final PlusSubscriptionFragment fragment;

  public PlusSubscriptionPurchaseListener(PlusSubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PlusSubscriptionFragment it = this.fragment;
    Intrinsics.checkNotNullParameter(it, "this$0");

    // When initialized is false the click does nothing, not even the double-tap guard.
    if (it.initialized) {
      Intrinsics.checkNotNullExpressionValue(v, "it");
      UtilKt.preventDoubleTap(v);
      SubscriptionItem plan = null;

      if (it.getSubscriptionResponse().is_indian()) {
        // keepBinding works as a once-only latch for the order request. It is set to true before
        // the request and is not cleared here, so later taps skip it.
        if (!it.keepBinding) {
          it.keepBinding = true;
          it.getHomeViewModel().setSessionHelper(new PlusPaymentListener(it));
          if (it.getSubscriptionResponse().getShow_weekly()) {
            plan = (SubscriptionItem)AppHelpers.listGet(it.selectedPlan, it.getSubscriptionResponse().getPlus_plans_weekly().getCashfree_plans_v1());
          } else {
            plan = (SubscriptionItem)AppHelpers.listGet(it.selectedPlan, it.getSubscriptionResponse().getPlus_plans().getCashfree_plans_v1());
          }
          HashMap post = MapsKt.hashMapOf(new Pair[] {new Pair<>("id", String.valueOf(plan.getId()))});
          LiveData paymentRequestResult = it.getBuyExtraNotesViewModel().getCashfreeOrder(post);
          LifecycleOwner viewLifecycleOwner = it.getViewLifecycleOwner();
          PlusPaymentResponseHandler paymentRequest = new PlusPaymentResponseHandler(it, plan);
          paymentRequestResult.observe(viewLifecycleOwner, new PlusSubscriptionObserver3(paymentRequest));
        }
      } else {
        Collection skuDetails = it.skuDetails;
        // With no details to buy from, this tap only triggers a product query and launches no
        // purchase.
        if (skuDetails == null || skuDetails.isEmpty()) {
          BillingManager.INSTANCE.queryProductDetails();
        } else {
          Iterable skuList = it.skuDetails;
          if (skuList != null) {
            Intrinsics.checkNotNull(skuList);
            // Find the product details whose id matches the selected plan
            Iterator iterator = skuList.iterator();
            com.android.billingclient.api.ProductDetails productDetails;
            String productId;
            List<SubscriptionItem> items;
            // This is a linear search, and the selected plan's product id is looked up again on
            // every pass. If no product matches, the NoSuchElementException propagates out of
            // onClick.
            do {
              if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
              }
              productDetails = (com.android.billingclient.api.ProductDetails)iterator.next();
              productId = productDetails.getProductId();
              items = it.subscriptionItems;
            } while (!Intrinsics.areEqual(productId, ((SubscriptionItem)AppHelpers.listGet(it.selectedPlan, items)).getProduct_id()));

            // Only the one-time purchase offer is read. When it is absent, priceAndCurrency keeps
            // its previous value.
            com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails pricingPhase = productDetails.getOneTimePurchaseOfferDetails();
            String currency = null;
            Long priceMicros;
            if (pricingPhase != null) {
              priceMicros = pricingPhase.getPriceAmountMicros();
            } else {
              priceMicros = null;
            }

            com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails currencyPhase = productDetails.getOneTimePurchaseOfferDetails();
            if (currencyPhase != null) {
              currency = currencyPhase.getPriceCurrencyCode();
            }

            if (priceMicros != null) {
              // Price is given in micros; keep whole currency units
              it.priceAndCurrency = new Pair<>(String.valueOf(priceMicros.longValue() / 1000000), String.valueOf(currency));
            }

            BillingManager billingManager = BillingManager.INSTANCE;
            FragmentActivity reqActivity = it.requireActivity();
            Intrinsics.checkNotNullExpressionValue(reqActivity, "requireActivity()");
            // The billing flow launches whether or not a price was recorded above.
            billingManager.launchBillingFlow(reqActivity, productDetails);
          }
        }
      }
    }
  }
}
