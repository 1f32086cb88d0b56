/*
 * Back-button handler: asks the fragment's NavController to navigate up, moving from
 * UpgradePlusToPremiumFragment to its parent destination in the navigation graph; the tapped view
 * is ignored.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import com.brirafen.app.ui.subscriptions.UpgradePlusToPremiumFragment;

public final class UpgradePlusToPremiumBackClickListener implements View.OnClickListener {
    public final UpgradePlusToPremiumFragment fragment;

    public UpgradePlusToPremiumBackClickListener(UpgradePlusToPremiumFragment upgradePlusToPremiumFragment) {
        this.fragment = upgradePlusToPremiumFragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.navController.navigateUp();
    }
}
