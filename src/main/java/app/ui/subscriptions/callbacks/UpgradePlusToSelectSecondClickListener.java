/*
 * Navigates up from the upgrade screen when tapped, with no state change before leaving. The
 * fragment's navController must be assigned before the first tap.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.subscriptions.UpgradePlusToSelectFragment;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradePlusToSelectSecondClickListener implements View.OnClickListener {
    public final UpgradePlusToSelectFragment fragment;

    public UpgradePlusToSelectSecondClickListener(UpgradePlusToSelectFragment upgradePlusToSelectFragment) {
        this.fragment = upgradePlusToSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UpgradePlusToSelectFragment upgradePlusToSelectFragment = this.fragment;
        Intrinsics.checkNotNullParameter(upgradePlusToSelectFragment, "this$0");
        NavController navController = upgradePlusToSelectFragment.navController;
        // An unassigned navController raises UninitializedPropertyAccessException from the Kotlin
        // helper. The throw that follows is never reached.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.navigateUp();
    }
}
