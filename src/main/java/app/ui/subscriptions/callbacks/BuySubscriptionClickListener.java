/*
 * Handles the buy button on the subscription screen. For users whom the subscription response
 * flags as Indian, it starts a server-side order: it registers an order listener on the home view
 * model, and picks the plan at the selected index from the weekly or the regular plan list. It
 * then posts that plan's id and observes the resulting LiveData with a payment handler bound to
 * the fragment and the plan. Other users only get closeSubscription.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brirafen.app.data.response.subscriptions.SubscriptionItem;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

import app.billing.UtilKt;
import app.util.helpers.AppHelpers;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BuySubscriptionClickListener implements View.OnClickListener {
  public final BuySubscriptionFragment fragment;

  public BuySubscriptionClickListener(BuySubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    BuySubscriptionFragment it = this.fragment;
    Intrinsics.checkNotNullParameter(it, "this$0");
    Intrinsics.checkNotNullExpressionValue(v, "it");
    UtilKt.preventDoubleTap(v);
    if (it.getSubscriptionResponse().is_indian()) {
      // The flag is set to true before the request and is not cleared here. While it stays true,
      // later taps skip the order request entirely.
      if (!it.isReturningFromPurchase) {
        it.isReturningFromPurchase = true;
        it.getHomeViewModel().setSessionHelper(new BuySubscriptionOrderListener(it));
        SubscriptionItem plan;
        if (it.getSubscriptionResponse().getShow_weekly()) {
          plan = (SubscriptionItem)AppHelpers.listGet(it.selectedPlanIndex, it.getSubscriptionResponse().getSubscription_plans_with_weekly().getCashfree_plans_v1());
        } else {
          plan = (SubscriptionItem)AppHelpers.listGet(it.selectedPlanIndex, it.getSubscriptionResponse().getSubscription_plans().getCashfree_plans_v1());
        }
        // The request body holds a single entry: for a plan whose id is 42 it is id="42".
        HashMap post = MapsKt.hashMapOf(new Pair[] {new Pair<>("id", String.valueOf(plan.getId()))});
        LiveData paymentRequestResult = it.getPaymentViewModel().getCashfreeOrder(post);
        LifecycleOwner viewLifecycleOwner = it.getViewLifecycleOwner();
        BuySubscriptionPaymentHandler paymentRequest = new BuySubscriptionPaymentHandler(it, plan);
        paymentRequestResult.observe(viewLifecycleOwner, new BuySubscriptionObserver2(paymentRequest));
      }
    } else {
      it.closeSubscription();
    }
  }
}
