/*
 * Handles taps on the first extra-notes option. It records position 0 on the fragment, marks note1
 * as selected and clears the selection look from note2 and note3. The listener reads the
 * fragment's binding on every tap, so it only works while that binding is set.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.NoteItemBinding;
import app.ui.binding.NotesPurchaseBinding;
import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BuyExtraNotesClickListener implements View.OnClickListener {
    public final BuyExtraNotesFragment fragment;

    public BuyExtraNotesClickListener(BuyExtraNotesFragment buyExtraNotesFragment) {
        this.fragment = buyExtraNotesFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BuyExtraNotesFragment buyExtraNotesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(buyExtraNotesFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Runs before any state change, so a second quick tap is handled by the shared double-tap
        // helper rather than by this method.
        UtilKt.preventDoubleTap(view);
        // Store the position before the views change, so later code that reads selectedPosition
        // sees 0, matching note1.
        buyExtraNotesFragment.selectedPosition = 0;
        NotesPurchaseBinding notesPurchaseBinding = buyExtraNotesFragment.binding;
        // Throws if binding is null at tap time. The fragment's view must still exist when the
        // click arrives.
        Intrinsics.checkNotNull(notesPurchaseBinding);
        NoteItemBinding noteItemBinding = notesPurchaseBinding.note1;
        Intrinsics.checkNotNullExpressionValue(noteItemBinding, "binding.note1");
        // Select first, then deselect the other two. Exactly one of the three note items ends up
        // in the selected style.
        buyExtraNotesFragment.selectNote(noteItemBinding);
        NotesPurchaseBinding notesPurchaseBinding2 = buyExtraNotesFragment.binding;
        Intrinsics.checkNotNull(notesPurchaseBinding2);
        NoteItemBinding noteItemBinding2 = notesPurchaseBinding2.note2;
        Intrinsics.checkNotNullExpressionValue(noteItemBinding2, "binding.note2");
        buyExtraNotesFragment.deselectNote(noteItemBinding2);
        NotesPurchaseBinding notesPurchaseBinding3 = buyExtraNotesFragment.binding;
        Intrinsics.checkNotNull(notesPurchaseBinding3);
        NoteItemBinding noteItemBinding3 = notesPurchaseBinding3.note3;
        Intrinsics.checkNotNullExpressionValue(noteItemBinding3, "binding.note3");
        buyExtraNotesFragment.deselectNote(noteItemBinding3);
    }
}
