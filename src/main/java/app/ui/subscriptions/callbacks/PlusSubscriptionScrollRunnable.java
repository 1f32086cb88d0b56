/*
 * Resets the plus fragment's non-weekly horizontal scroll to its start when run, usually from a
 * posted message so it happens after layout.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlusSubscriptionScrollRunnable implements Runnable {
    public final PlusSubscriptionFragment fragment;

    public PlusSubscriptionScrollRunnable(PlusSubscriptionFragment plusSubscriptionFragment) {
        this.fragment = plusSubscriptionFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        PlusSubscriptionFragment plusSubscriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(plusSubscriptionFragment, "this$0");
        // Coordinates (0, 0) move the content back to its leftmost position. The binding must
        // still exist when this runs.
        plusSubscriptionFragment.binding.nonWeeklyHorizontalScroll.scrollTo(0, 0);
    }
}
