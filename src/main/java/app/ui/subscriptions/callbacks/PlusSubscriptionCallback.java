/*
 * Declares a single bind method that takes a PlusSubscriptionFragment.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PlusSubscriptionFragment;

public interface PlusSubscriptionCallback {
  void bind(PlusSubscriptionFragment fragment);
}
