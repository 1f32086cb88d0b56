/*
 * Runnable that resets the SelectSubscriptionFragment scrollView to its top-left origin,
 * scrollTo(0, 0), whenever it is run or posted.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

public final class SelectScrollRunnable implements Runnable {
    public final SelectSubscriptionFragment fragment;

    public SelectScrollRunnable(SelectSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.binding.scrollView.scrollTo(0, 0);
    }
}
