/*
 * Back button handler for the preferences screen: after passing the view to preventDoubleTap, it
 * navigates up through the NavController stored on the fragment.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.menu.PreferencesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesNavigateUpClickListener implements View.OnClickListener {
    public final PreferencesFragment fragment;

    public PreferencesNavigateUpClickListener(PreferencesFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }

    @Override
    public final void onClick(View view) {
        PreferencesFragment preferencesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        NavController navController = preferencesFragment.navController;
        if (navController != null) {
            navController.navigateUp();
        } else {
            // Reached when navController is still null; Kotlin's
            // UninitializedPropertyAccessException naming that property is thrown instead of
            // navigating, so throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
