/*
 * Declares a single callback that receives a SubscriptionFragment to act on.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.SubscriptionFragment;

public interface SubscriptionCallback {
    void onSubscription(SubscriptionFragment fragment);
}
