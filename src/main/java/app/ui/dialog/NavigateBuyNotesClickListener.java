/*
 * Ties a PremiumDialogFragment button to navigation, routing the tap through preventDoubleTap and
 * a NavController lookup before the dialog closes.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.DialogFragment;
import com.neetho.app.R;

/**
 * Navigates to the extra-notes purchase destination and then dismisses the dialog.
 */
public final class NavigateBuyNotesClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;

    public NavigateBuyNotesClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        app.billing.UtilKt.preventDoubleTap(view);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialogFragment, "$this$findNavController");
        // NavHostFragment.findNavController throws IllegalStateException when the fragment is not
        // inside a navigation host, and then dismiss is never reached.
        NavController findNavController = NavHostFragment.findNavController(dialogFragment);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // Navigates with an empty argument bundle, before dismiss() is called on this
        // fragment.
        findNavController.navigate((int) R.id.start_buy_extra_notes, new Bundle(), null);
        // Because dismiss comes after navigate, a failing navigate call leaves the dialog open; no
        // NavOptions are passed.
        dialogFragment.dismiss();
    }
}
