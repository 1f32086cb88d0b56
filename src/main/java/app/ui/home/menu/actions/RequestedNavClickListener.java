/*
 * Handles the back tap on the requests screen by moving up one destination on the fragment's
 * NavController. Unlike the profile back handler, it applies no double-tap guard.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.RequestedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedNavClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RequestedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = fragment.navController;
        // navController is a late-initialised property; if it is unset, this throws
        // UninitializedPropertyAccessException instead of navigating.
        if (navController != null) {
            navController.navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }


    public final RequestedFragment fragment;

    public RequestedNavClickListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }
}
