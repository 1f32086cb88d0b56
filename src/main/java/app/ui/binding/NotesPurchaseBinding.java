package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose three note slots, note1 to note3, are nested NoteItemBinding instances rather than
 * single views.
 */
public final class NotesPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyNotes;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NoteItemBinding note1;

  @NonNull
  public final NoteItemBinding note2;

  @NonNull
  public final NoteItemBinding note3;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final TextView payViaPlayStore;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * note1, note2 and note3 share a type, as do the ConstraintLayouts and the four TextViews. Only
   * argument order ties each field to its view.
   */
  public NotesPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Button buyNotes, @NonNull ImageView close,
      @NonNull TextView heading, @NonNull ImageView image, @NonNull NoteItemBinding note1,
      @NonNull NoteItemBinding note2, @NonNull NoteItemBinding note3,
      @NonNull ConstraintLayout notesLayout, @NonNull TextView payViaPlayStore,
      @NonNull ProgressBar progressBar, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.buyNotes = buyNotes;
    this.close = close;
    this.note1 = note1;
    this.note2 = note2;
    this.note3 = note3;
    this.notesLayout = notesLayout;
    this.payViaPlayStore = payViaPlayStore;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
