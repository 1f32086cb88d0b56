/*
 * Scrolls the select fragment's scroll view to a fixed horizontal offset and sets the vertical
 * offset to zero. The binding is read when it runs.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

public final class SelectScrollRunnable2 implements Runnable {
    public final SelectSubscriptionFragment fragment;
    public final int scrollX;

    public SelectScrollRunnable2(SelectSubscriptionFragment selectSubscriptionFragment, int scrollX) {
        this.fragment = selectSubscriptionFragment;
        this.scrollX = scrollX;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // For example, with scrollX 120 the view ends at x 120, y 0.
        this.fragment.binding.scrollView.scrollTo(this.scrollX, 0);
    }
}
