/*
 * Runnable that scrolls the premium fragment's weekly horizontal scroll view to a stored x offset,
 * with y always 0.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

import app.ui.binding.PlansDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumSubscriptionScrollRunnable2 implements Runnable {
   
   public final PremiumSubscriptionFragment fragment;
   /**
    * Horizontal offset in pixels for View.scrollTo, fixed when the runnable is built and used
    * unchanged each time run is called.
    */
   public final int scrollX;
   
   public PremiumSubscriptionScrollRunnable2(PremiumSubscriptionFragment fragment, int scrollX) {
      this.fragment = fragment;
      this.scrollX = scrollX;
   }
   
   @Override
   public final void run() {
      PremiumSubscriptionFragment fragment = this.fragment;
      int i = this.scrollX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      PlansDetailBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // binding must still be set when this runs, or this field access throws
      // NullPointerException.
      binding.weeklyHorizontalScroll.scrollTo(i, 0);
   }
}
