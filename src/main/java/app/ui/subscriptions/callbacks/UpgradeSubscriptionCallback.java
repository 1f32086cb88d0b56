/*
 * Declares a single bind method that takes an UpgradeSubscriptionFragment.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.UpgradeSubscriptionFragment;

public interface UpgradeSubscriptionCallback {
  void bind(UpgradeSubscriptionFragment fragment);
}
