package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

import app.ui.binding.OkayPlansBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scrolls the Select page's row of plans so that the chosen card, at scrollX, is in view.
 */
public final class SelectSubscriptionNonWeeklyScrollRunnable implements Runnable {
    public final SelectSubscriptionFragment fragment;
    public final int scrollX;

    public SelectSubscriptionNonWeeklyScrollRunnable(SelectSubscriptionFragment fragment, int scrollX) {
        this.fragment = fragment;
        this.scrollX = scrollX;
    }

    @Override
    public final void run() {
        OkayPlansBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.nonWeeklyHorizontalScroll.scrollTo(this.scrollX, 0);
    }
}
