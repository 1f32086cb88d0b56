/*
 * Injection entry point that receives an UpgradePlusToPremiumFragment to inject into.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment;

public interface UpgradePlusToPremiumInjector {
    void inject(UpgradePlusToPremiumFragment upgradePlusToPremiumFragment);
}
