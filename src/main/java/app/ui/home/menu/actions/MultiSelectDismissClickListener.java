/*
 * Closes the preference multi-select dialog it was built with. A tap only calls dismiss; it does
 * not touch the clicked view or any selection.
 */
package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.PreferenceMultiSelectDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialog = this.dialog;
        // The dialog reference is checked at click time; a null dialog throws instead of
        // dismissing.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }


    public final PreferenceMultiSelectDialog dialog;

    public MultiSelectDismissClickListener(PreferenceMultiSelectDialog preferenceMultiSelectDialog) {
        this.dialog = preferenceMultiSelectDialog;
    }
}
