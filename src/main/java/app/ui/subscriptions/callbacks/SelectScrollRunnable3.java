/*
 * When run, scrolls the select fragment's weekly horizontal scroll view back to its origin (0, 0).
 * It reads the binding at run time, and a null binding at that point throws.
 */
package app.ui.subscriptions.callbacks;

import app.ui.binding.OkayPlansBinding;
import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SelectScrollRunnable3 implements Runnable {
    public final SelectSubscriptionFragment fragment;

    public SelectScrollRunnable3(SelectSubscriptionFragment selectSubscriptionFragment) {
        this.fragment = selectSubscriptionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SelectSubscriptionFragment selectSubscriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(selectSubscriptionFragment, "this$0");
        OkayPlansBinding binding = selectSubscriptionFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.weeklyHorizontalScroll.scrollTo(0, 0);
    }
}
