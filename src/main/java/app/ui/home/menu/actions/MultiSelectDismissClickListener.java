package app.ui.home.menu.actions;

import android.view.View;

import com.brirafen.app.ui.home.menu.PreferenceMultiSelectDialog;

import i.u.c.k_2;

public final class MultiSelectDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        c.q.b.v dialog = this.dialog;
        int i = PreferenceMultiSelectDialog.classInit;
        k_2.f(dialog, "this$0");
        dialog.o(false, false, false);
    }


    public final PreferenceMultiSelectDialog dialog;

    public MultiSelectDismissClickListener(PreferenceMultiSelectDialog preferenceMultiSelectDialog) {
        this.dialog = preferenceMultiSelectDialog;
    }
}
