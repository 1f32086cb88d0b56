/*
 * Back button handler for the safety-tips screen: after passing the view to preventDoubleTap, it
 * looks up the NavController from the fragment with NavHostFragment and navigates up.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.menu.SafetyTipsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyTipsNavigateUpClickListener implements View.OnClickListener {
    public final SafetyTipsFragment fragment;

    public SafetyTipsNavigateUpClickListener(SafetyTipsFragment safetyTipsFragment) {
        this.fragment = safetyTipsFragment;
    }

    @Override
    public final void onClick(View view) {
        SafetyTipsFragment safetyTipsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(safetyTipsFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // The controller is looked up at click time rather than read from a field;
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        NavController navController = NavHostFragment.findNavController(safetyTipsFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        navController.navigateUp();
    }
}
