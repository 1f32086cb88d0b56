/*
 * Scrolls the premium fragment's weekly horizontal scroll back to its start when run. The
 * fragment's binding must still be set at that moment.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumSubscriptionScrollRunnable implements Runnable {
    public final PremiumSubscriptionFragment fragment;

    public PremiumSubscriptionScrollRunnable(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        PremiumSubscriptionFragment premiumSubscriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(premiumSubscriptionFragment, "this$0");
        // scrollTo(0, 0) sets an absolute position, so running it twice leaves the same result. It
        // does not animate.
        premiumSubscriptionFragment.binding.weeklyHorizontalScroll.scrollTo(0, 0);
    }
}
