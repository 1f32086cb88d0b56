/*
 * Binds a note item whose root is a HorizontalScrollView. It exposes a container for items, the
 * note's amount and name, and a selection image, and bind checks the four child ids before
 * building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class NoteItemBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout lytItems;

  @NonNull
  public final TextView noteAmount;

  @NonNull
  public final TextView noteName;

  @NonNull
  public final ImageView selectedImage;

  public NoteItemBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout lytItems,
      @NonNull TextView noteAmount, @NonNull TextView noteName,
      @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.lytItems = lytItems;
    this.noteAmount = noteAmount;
    this.noteName = noteName;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up lyt_items, note_amount, note_name and selected_image in that order and stops at the
   * first missing one, naming it in a NullPointerException. Otherwise it casts rootView to
   * HorizontalScrollView and returns the binding.
   */
  @NonNull
  public static NoteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyt_items;
      // The explicit cast throws ClassCastException if a view of another class carries this id; a
      // null result passes through the cast unchanged and reaches the check below.
      LinearLayout lytItems = (LinearLayout) rootView.findViewById(id);
      if (lytItems == null) {
        break missingId;
      }

      id = R.id.note_amount;
      TextView noteAmount = (TextView) rootView.findViewById(id);
      if (noteAmount == null) {
        break missingId;
      }

      id = R.id.note_name;
      TextView noteName = (TextView) rootView.findViewById(id);
      if (noteName == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = (ImageView) rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a HorizontalScrollView.
      return new NoteItemBinding((HorizontalScrollView) rootView, lytItems, noteAmount, noteName,
          selectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
