/*
 * Row click handler for the multi-select preference dialog. It toggles the boolean in the dialog's
 * shared items list and keeps row 0 consistent with the other rows. Tapping row 0 clears every
 * other row, tapping any other row recomputes row 0 from the rest, and the adapter is notified so
 * the changed rows redraw.
 */
package app.ui.home.menu.actions;

import android.view.View;

import app.billing.UtilKt;
import com.brirafen.app.ui.home.menu.PreferenceMultiSelectDialog;
import com.brirafen.app.ui.home.menu.PreferenceMultiSelectDialog.OptionsAdapter;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSelectItemClickListener implements View.OnClickListener {
    public final int position;
    public final PreferenceMultiSelectDialog dialog;
    public final OptionsAdapter viewHolder;

    public MultiSelectItemClickListener(int i, PreferenceMultiSelectDialog preferenceMultiSelectDialog, OptionsAdapter optionsAdapter) {
        this.position = i;
        this.dialog = preferenceMultiSelectDialog;
        this.viewHolder = optionsAdapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        PreferenceMultiSelectDialog dialog = this.dialog;
        OptionsAdapter viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Example: tapping row 0 on [false, true, false] gives [true, false, false]; tapping it
        // again gives all false, which this branch leaves as is.
        if (position == 0) {
            int lastIndex = CollectionsKt.getLastIndex(dialog.items);
            for (int index = 1; index <= lastIndex; index++) {
                dialog.items.set(index, new Pair(((Pair) dialog.items.get(index)).getFirst(), Boolean.FALSE));
            }
            dialog.items.set(0, new Pair(((Pair) dialog.items.get(0)).getFirst(), Boolean.valueOf(!((Boolean) ((Pair) dialog.items.get(0)).getSecond()).booleanValue())));
            viewHolder.notifyDataSetChanged();
            return;
        }
        // Example: tapping row 1 on [false, true, false] gives [false, false, false]; the scan
        // below then finds nothing set, so row 0 becomes true.
        dialog.items.set(position, new Pair(((Pair) dialog.items.get(position)).getFirst(), Boolean.valueOf(!((Boolean) ((Pair) dialog.items.get(position)).getSecond()).booleanValue())));
        Object firstKey = ((Pair) dialog.items.get(0)).getFirst();
        // The first item is selected exactly when no item is selected.
        boolean isSelected = true;
        // The scan includes row 0 itself, so if row 0 was true it is cleared whenever another row
        // is switched on.
        for (Pair<String, Boolean> item : dialog.items) {
            if (item.getSecond().booleanValue()) {
                isSelected = false;
                break;
            }
        }
        dialog.items.set(0, new Pair(firstKey, Boolean.valueOf(isSelected)));
        viewHolder.notifyItemChanged(position);
        viewHolder.notifyItemChanged(0);
    }
}
