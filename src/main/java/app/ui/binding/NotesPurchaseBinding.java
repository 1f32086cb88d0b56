/*
 * Holds typed references for a ConstraintLayout-rooted layout, including three nested
 * NoteItemBinding objects for the note1, note2 and note3 subtrees. bind walks twelve ids in a
 * fixed order and wraps each note view with NoteItemBinding.bind right after finding it. It throws
 * a NullPointerException naming the first id that is absent. Ids here use camelCase spellings such
 * as buyNotes and payViaPlayStore, which match the field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.neetho.app.R;

public final class NotesPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyNotes;

  @NonNull
  public final ImageView close;

  /**
   * A nested binding built from the view under note1. note2 and note3 below are built the same way
   * from their own ids.
   */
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
   * Parameters follow bind's lookup order. bottomLayout, heading, image and subheading are
   * accepted but kept in no field.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view by the id its constructor parameter names; the first one missing is named
   * in the exception.
   */
  @NonNull
  public static NotesPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyNotes;
      Button buyNotes = rootView.findViewById(id);
      if (buyNotes == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.note1;
      // Kept as a plain View because it is only passed to NoteItemBinding.bind.
      View note1 = rootView.findViewById(id);
      if (note1 == null) {
        break missingId;
      }
      // This runs before note2 is looked up, so an exception from it leaves note2 and all later
      // ids unchecked.
      NoteItemBinding binding_note1 = NoteItemBinding.bind(note1);

      id = R.id.note2;
      View note2 = rootView.findViewById(id);
      if (note2 == null) {
        break missingId;
      }
      NoteItemBinding binding_note2 = NoteItemBinding.bind(note2);

      id = R.id.note3;
      View note3 = rootView.findViewById(id);
      if (note3 == null) {
        break missingId;
      }
      NoteItemBinding binding_note3 = NoteItemBinding.bind(note3);

      id = R.id.notesLayout;
      ConstraintLayout notesLayout = rootView.findViewById(id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.payViaPlayStore;
      TextView payViaPlayStore = rootView.findViewById(id);
      if (payViaPlayStore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = rootView.findViewById(id);
      if (subheading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NotesPurchaseBinding((ConstraintLayout) rootView, bottomLayout, buyNotes, close,
          heading, image, binding_note1, binding_note2, binding_note3, notesLayout,
          payViaPlayStore, progressBar, subheading);
    }
    // Example: if note2 is missing, note1 has already been wrapped and that wrapper is discarded.
    // id holds note2's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
