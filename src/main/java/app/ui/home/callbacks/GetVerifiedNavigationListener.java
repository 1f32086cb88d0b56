/*
 * Handles a tap on the get-verified screen by navigating up one step in its navigation graph.
 * NavHostFragment.findNavController throws IllegalStateException if the fragment is not inside a
 * navigation host.
 */
package app.ui.home.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.brirafen.app.ui.home.GetVerifiedFragment;

import app.billing.UtilKt;

public final class GetVerifiedNavigationListener implements View.OnClickListener {
    public final GetVerifiedFragment fragment;

    public GetVerifiedNavigationListener(GetVerifiedFragment getVerifiedFragment) {
        this.fragment = getVerifiedFragment;
    }

    @Override
    public final void onClick(View view) {
        GetVerifiedFragment getVerifiedFragment = this.fragment;
        UtilKt.preventDoubleTap(view);
        NavController findNavController = NavHostFragment.findNavController(getVerifiedFragment);
        findNavController.navigateUp();
    }
}
