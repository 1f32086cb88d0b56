/*
 * Back handler for RecentPassFragment that pops one destination off its NavController back stack.
 * Unlike the other back handlers here, it makes no preventDoubleTap call.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.RecentPassFragment;

public final class RecentPassNavClickListener implements View.OnClickListener {
    public final RecentPassFragment fragment;

    public RecentPassNavClickListener(RecentPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click, so the fragment must have set navController before then.
        NavController navController = fragment.navController;
        navController.navigateUp();
    }
}
