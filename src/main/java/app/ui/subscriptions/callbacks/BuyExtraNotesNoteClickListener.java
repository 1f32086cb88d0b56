/*
 * Click handler for the third extra-notes option. It records index 2 as the fragment's selected
 * position, removes the selected look from note1 and note2, and applies it to note3. Among these
 * three items only the third is left looking selected.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;

import com.brirafen.app.ui.subscriptions.BuyExtraNotesFragment;

import app.ui.binding.NotesPurchaseBinding;
import app.ui.binding.NoteItemBinding;
import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class BuyExtraNotesNoteClickListener implements View.OnClickListener {
  public final BuyExtraNotesFragment fragment;

  public BuyExtraNotesNoteClickListener(BuyExtraNotesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    BuyExtraNotesFragment it = this.fragment;
    Intrinsics.checkNotNullParameter(it, "this$0");
    Intrinsics.checkNotNullExpressionValue(v, "it");
    UtilKt.preventDoubleTap(v);
    // Positions are zero-based, so 2 pairs with note3, the item selected below.
    it.selectedPosition = 2;
    NotesPurchaseBinding binding1 = it.binding;
    // The binding is fetched again before each item and must be non-null; a null binding throws a
    // NullPointerException before the item is changed.
    Intrinsics.checkNotNull(binding1);
    NoteItemBinding note1 = binding1.note1;
    Intrinsics.checkNotNullExpressionValue(note1, "binding.note1");
    it.deselectNote(note1);
    NotesPurchaseBinding binding2 = it.binding;
    Intrinsics.checkNotNull(binding2);
    NoteItemBinding note2 = binding2.note2;
    Intrinsics.checkNotNullExpressionValue(note2, "binding.note2");
    it.deselectNote(note2);
    NotesPurchaseBinding binding3 = it.binding;
    Intrinsics.checkNotNull(binding3);
    NoteItemBinding note3 = binding3.note3;
    Intrinsics.checkNotNullExpressionValue(note3, "binding.note3");
    it.selectNote(note3);
  }
}
