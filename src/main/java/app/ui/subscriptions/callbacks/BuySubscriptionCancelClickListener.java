/*
 * Click handler for the cancel control of the subscription purchase screen. After running the
 * double-tap helper on the view, it hands control to the fragment's closeSubscription.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class BuySubscriptionCancelClickListener implements View.OnClickListener {
  public final BuySubscriptionFragment fragment;

  public BuySubscriptionCancelClickListener(BuySubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    BuySubscriptionFragment it = this.fragment;
    Intrinsics.checkNotNullParameter(it, "this$0");
    Intrinsics.checkNotNullExpressionValue(v, "it");
    UtilKt.preventDoubleTap(v);
    it.closeSubscription();
  }
}
