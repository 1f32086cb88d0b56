/*
 * Back button handler for the image prompt list: after preventDoubleTap on the tapped view it pops
 * one step up the fragment's navigation stack.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;

import app.billing.UtilKt;

import com.brirafen.app.ui.home.menu.ImagePromptListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePromptBackClickListener implements View.OnClickListener {
    public final ImagePromptListFragment fragment;

    public ImagePromptBackClickListener(ImagePromptListFragment imagePromptListFragment) {
        this.fragment = imagePromptListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImagePromptListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        NavController navController = fragment.navController;
        if (navController != null) {
            navController.navigateUp();
        } else {
            // A null navController makes this throw an UninitializedPropertyAccessException naming
            // navController, and no navigation takes place.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }
}
