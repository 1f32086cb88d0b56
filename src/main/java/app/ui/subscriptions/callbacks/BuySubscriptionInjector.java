/*
 * Injection entry point that BuySubscriptionHiltFragment casts its generated component to.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;

public interface BuySubscriptionInjector {
    void inject(BuySubscriptionFragment buySubscriptionFragment);
}
