/*
 * Confirm button handler for the multi-select preference dialog: it passes the dialog's
 * preferenceKey and its list of (string, boolean) pairs to the dialog's onConfirm function.
 */
package app.ui.home.menu.actions;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.menu.PreferenceMultiSelectDialog;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectConfirmClickListener implements View.OnClickListener {
    public final PreferenceMultiSelectDialog dialog;

    public MultiSelectConfirmClickListener(PreferenceMultiSelectDialog preferenceMultiSelectDialog) {
        this.dialog = preferenceMultiSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        PreferenceMultiSelectDialog preferenceMultiSelectDialog = this.dialog;
        Intrinsics.checkNotNullParameter(preferenceMultiSelectDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        Function2 onConfirm = preferenceMultiSelectDialog.onConfirm;
        String preferenceKey = preferenceMultiSelectDialog.preferenceKey;
        // This is the dialog's own list, not a copy, so onConfirm sees every toggle made by
        // MultiSelectItemClickListener, and any change it makes affects the dialog.
        List<Pair<String, Boolean>> items = preferenceMultiSelectDialog.items;
        onConfirm.invoke(preferenceKey, items);
    }
}
