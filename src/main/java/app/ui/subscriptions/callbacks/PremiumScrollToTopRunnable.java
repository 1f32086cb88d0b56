/*
 * Scrolls the premium fragment's scroll view to its top-left corner. The binding is read only when
 * run executes, not when the runnable is created.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

public final class PremiumScrollToTopRunnable implements Runnable {
    public final PremiumSubscriptionFragment fragment;

    public PremiumScrollToTopRunnable(PremiumSubscriptionFragment premiumSubscriptionFragment) {
        this.fragment = premiumSubscriptionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.binding.scrollView.scrollTo(0, 0);
    }
}
