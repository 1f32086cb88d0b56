/*
 * When run, scrolls the plus fragment's non-weekly horizontal scroll view to the x offset captured
 * at construction, with y fixed at 0. The binding is read at run time, not at construction, so it
 * must be non-null when the runnable executes.
 */
package app.ui.subscriptions.callbacks;

import app.ui.binding.SubscriptionBinding;
import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlusScrollRunnable2 implements Runnable {
    public final PlusSubscriptionFragment fragment;
    /**
     * Horizontal scroll offset in pixels, fixed when the runnable is built; with 320, the content
     * is scrolled so its x = 320 lines up with the left edge of the scroll view.
     */
    public final int scrollX;

    public PlusScrollRunnable2(PlusSubscriptionFragment plusSubscriptionFragment, int scrollX) {
        this.fragment = plusSubscriptionFragment;
        this.scrollX = scrollX;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlusSubscriptionFragment plusSubscriptionFragment = this.fragment;
        int x = this.scrollX;
        Intrinsics.checkNotNullParameter(plusSubscriptionFragment, "this$0");
        SubscriptionBinding binding = plusSubscriptionFragment.binding;
        Intrinsics.checkNotNull(binding);
        // scrollTo sets an absolute position rather than a relative one, so running this twice
        // leaves the view at the same offset.
        binding.nonWeeklyHorizontalScroll.scrollTo(x, 0);
    }
}
