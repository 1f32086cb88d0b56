/*
 * Handles a tap on the second of three note options in BuyExtraNotesFragment. It throttles repeat
 * taps on the tapped view, records position 1 as the fragment's selection, and then restyles the
 * three note bindings so that only note2 shows as selected.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.NoteItemBinding;
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BuyExtraNotesClickListener2 implements View.OnClickListener {
    public final BuyExtraNotesFragment fragment;

    public BuyExtraNotesClickListener2(BuyExtraNotesFragment buyExtraNotesFragment) {
        this.fragment = buyExtraNotesFragment;
    }

    @Override
    public final void onClick(View view) {
        BuyExtraNotesFragment buyExtraNotesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(buyExtraNotesFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        // Position 1 pairs with note2. The other two bindings, note1 and note3, are deselected, so
        // exactly one option looks selected after this tap.
        buyExtraNotesFragment.selectedPosition = 1;
        NoteItemBinding noteBinding = buyExtraNotesFragment.binding.note1;
        Intrinsics.checkNotNullExpressionValue(noteBinding, "binding.note1");
        buyExtraNotesFragment.deselectNote(noteBinding);
        noteBinding = buyExtraNotesFragment.binding.note2;
        Intrinsics.checkNotNullExpressionValue(noteBinding, "binding.note2");
        buyExtraNotesFragment.selectNote(noteBinding);
        noteBinding = buyExtraNotesFragment.binding.note3;
        Intrinsics.checkNotNullExpressionValue(noteBinding, "binding.note3");
        buyExtraNotesFragment.deselectNote(noteBinding);
    }
}
