/*
 * When run, scrolls the premium fragment's non-weekly horizontal scroll view to a stored x offset,
 * keeping y at 0. The binding is looked up when run() executes, so a null binding at that point
 * throws.
 */
package app.ui.subscriptions.callbacks;

import app.ui.binding.PlansDetailBinding;
import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumScrollRunnable implements Runnable {
    public final PremiumSubscriptionFragment fragment;
    /**
     * Absolute horizontal pixel offset set once in the constructor, such as a card's left edge; a
     * value of 0 returns the strip to its start.
     */
    public final int scrollX;

    public PremiumScrollRunnable(PremiumSubscriptionFragment premiumSubscriptionFragment, int scrollX) {
        this.fragment = premiumSubscriptionFragment;
        this.scrollX = scrollX;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PremiumSubscriptionFragment premiumSubscriptionFragment = this.fragment;
        int x = this.scrollX;
        Intrinsics.checkNotNullParameter(premiumSubscriptionFragment, "this$0");
        PlansDetailBinding binding = premiumSubscriptionFragment.binding;
        Intrinsics.checkNotNull(binding);
        // scrollTo sets the absolute scroll position, so a stored offset of 600 leaves the strip
        // at 600 however far it had been scrolled before.
        binding.nonWeeklyHorizontalScroll.scrollTo(x, 0);
    }
}
