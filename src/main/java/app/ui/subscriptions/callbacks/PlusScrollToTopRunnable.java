package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

/**
 * Scrolls the fragment's scroll view back to its top-left corner; binding is read only when this
 * runs.
 */
public final class PlusScrollToTopRunnable implements Runnable {
    public final PlusSubscriptionFragment fragment;

    public PlusScrollToTopRunnable(PlusSubscriptionFragment plusSubscriptionFragment) {
        this.fragment = plusSubscriptionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.binding.scrollView.scrollTo(0, 0);
    }
}
