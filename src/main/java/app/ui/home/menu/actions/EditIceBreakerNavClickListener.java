/*
 * Back-button handler for EditIceBreakerFragment: it calls preventDoubleTap on the tapped view,
 * then navigates up on the fragment's NavController.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.EditIceBreakerFragment;

import app.billing.UtilKt;

public final class EditIceBreakerNavClickListener implements View.OnClickListener {
    public final EditIceBreakerFragment fragment;

    public EditIceBreakerNavClickListener(EditIceBreakerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.preventDoubleTap(view);
        // Read at click time, so the fragment must have assigned navController before any click
        // arrives.
        NavController navController = fragment.navController;
        navController.navigateUp();
    }
}
