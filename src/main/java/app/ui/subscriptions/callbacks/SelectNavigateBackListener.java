/*
 * Click handler that moves the select subscription screen one step up the navigation graph, using
 * the fragment's NavController.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.subscriptions.SelectSubscriptionFragment;

public final class SelectNavigateBackListener implements View.OnClickListener {
    public final SelectSubscriptionFragment fragment;

    public SelectNavigateBackListener(SelectSubscriptionFragment selectSubscriptionFragment) {
        this.fragment = selectSubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The controller is read at click time, so the fragment must have set it before the view
        // can be tapped.
        NavController navController = this.fragment.navController;
        navController.navigateUp();
    }
}
