/*
 * Injection entry point that receives a PremiumSubscriptionFragment to inject into.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.PremiumSubscriptionFragment;

public interface PremiumSubscriptionInjector {
    void inject(PremiumSubscriptionFragment premiumSubscriptionFragment);
}
