/*
 * Back handler for RequestedFragment that pops one step up its NavController, with no
 * preventDoubleTap call on the tapped view.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.RequestedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedBackClickListener implements View.OnClickListener {
    public final RequestedFragment fragment;

    public RequestedBackClickListener(RequestedFragment requestedFragment) {
        this.fragment = requestedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RequestedFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = fragment.navController;
        if (navController != null) {
            navController.navigateUp();
        } else {
            // Throws an UninitializedPropertyAccessException naming navController when the
            // fragment's controller is null, so no navigation happens.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
