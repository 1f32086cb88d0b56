/*
 * Single-method callback that receives an UpgradePlusToSelectFragment instance.
 */
package app.ui.subscriptions.callbacks;

import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment;

public interface UpgradeToSelectCallback {
    void onUpgradeSelectFragment(UpgradePlusToSelectFragment upgradePlusToSelectFragment);
}
