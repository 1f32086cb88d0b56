/*
 * Runnable that scrolls the fragment's scrollView horizontally to scrollPosition; scrollTo takes x
 * then y, so the vertical offset is always set to 0.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

public final class PlusScrollRunnable implements Runnable {
    public final PlusSubscriptionFragment fragment;
    public final int scrollPosition;

    public PlusScrollRunnable(PlusSubscriptionFragment fragment, int scrollPosition) {
        this.fragment = fragment;
        this.scrollPosition = scrollPosition;
    }

    @Override
    public final void run() {
        this.fragment.binding.scrollView.scrollTo(this.scrollPosition, 0);
    }
}
