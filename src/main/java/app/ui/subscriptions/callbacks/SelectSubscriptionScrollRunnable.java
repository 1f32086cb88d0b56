/*
 * Scrolls the select fragment's weekly horizontal scroll to a horizontal offset fixed when the
 * runnable is built. This allows the position to be measured at one time and applied later.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSubscriptionScrollRunnable implements Runnable {
    public final SelectSubscriptionFragment fragment;
    /**
     * X position in pixels, captured when the runnable is created and never updated afterwards.
     */
    public final int offset;

    public SelectSubscriptionScrollRunnable(SelectSubscriptionFragment selectSubscriptionFragment, int offset) {
        this.fragment = selectSubscriptionFragment;
        this.offset = offset;
    }

    @Override // java.lang.Runnable
    public void run() {
        SelectSubscriptionFragment selectSubscriptionFragment = this.fragment;
        int offset = this.offset;
        Intrinsics.checkNotNullParameter(selectSubscriptionFragment, "this$0");
        // Absolute scroll to (offset, 0). The vertical position is always reset to 0, and the
        // binding must exist when this runs.
        selectSubscriptionFragment.binding.weeklyHorizontalScroll.scrollTo(offset, 0);
    }
}
