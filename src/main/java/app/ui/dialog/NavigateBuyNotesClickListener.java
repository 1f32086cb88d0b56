package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import c.q.b.DialogFragment;
import com.neetho.app.R;

/**
 * Navigates to the extra-notes purchase destination and then calls o(false, false, false).
 */
public final class NavigateBuyNotesClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;

    public NavigateBuyNotesClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        int defaultValue = PremiumDialogFragment.DEFAULT_VALUE;
        i.u.c.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        i.u.c.Intrinsics.checkNotNullExpressionValue(view, "it");
        app.billing.UtilKt.preventDoubleTap(view);
        i.u.c.Intrinsics.checkParameterIsNotNull(dialogFragment, "$this$findNavController");
        // Throws IllegalStateException if this fragment is not hosted under a NavHostFragment with
        // a nav controller.
        NavController findNavController = NavHostFragment.findNavController(dialogFragment);
        i.u.c.Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // Navigates with an empty argument bundle, before o(false, false, false) is called on this
        // fragment.
        findNavController.navigate((int) R.id.start_buy_extra_notes, new Bundle(), null);
        dialogFragment.o(false, false, false);
    }
}
