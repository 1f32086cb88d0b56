/*
 * Holds typed references to the views of one inflated layout, so callers use fields instead of
 * repeated lookups. The static bind method searches the given root for seven ids in a fixed order
 * and stops at the first one that yields null. It turns that id into a resource name for the
 * NullPointerException it throws. Only when every lookup succeeds does it cast the root to
 * ConstraintLayout and call the constructor, which stores each reference; getRoot later returns
 * that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class AddPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPromptLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageViewAddPrompt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton removeimageBtn;

  @NonNull
  public final TextView replaceimageBtn;

  @NonNull
  public final TextView textviewAddPrompt;

  public AddPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPromptLayout, @NonNull ImageView image,
      @NonNull ImageView imageViewAddPrompt, @NonNull ProgressBar progressBar,
      @NonNull ImageButton removeimageBtn, @NonNull TextView replaceimageBtn,
      @NonNull TextView textviewAddPrompt) {
    this.rootView = rootView;
    this.addPromptLayout = addPromptLayout;
    this.image = image;
    this.imageViewAddPrompt = imageViewAddPrompt;
    this.progressBar = progressBar;
    this.removeimageBtn = removeimageBtn;
    this.replaceimageBtn = replaceimageBtn;
    this.textviewAddPrompt = textviewAddPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of image_item_layout by id; the first one missing is named in the exception.
   */
  @NonNull
  public static AddPromptBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null, which
    // the message code after the block needs.
    int id;
    missingId: {
      id = R.id.add_prompt_layout;
      ConstraintLayout addPromptLayout = rootView.findViewById(id);
      if (addPromptLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_view_add_prompt;
      ImageView imageViewAddPrompt = rootView.findViewById(id);
      if (imageViewAddPrompt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.removeimage_btn;
      ImageButton removeimageBtn = rootView.findViewById(id);
      if (removeimageBtn == null) {
        break missingId;
      }

      id = R.id.replaceimage_btn;
      TextView replaceimageBtn = rootView.findViewById(id);
      if (replaceimageBtn == null) {
        break missingId;
      }

      id = R.id.textview_add_prompt;
      TextView textviewAddPrompt = rootView.findViewById(id);
      if (textviewAddPrompt == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AddPromptBinding((ConstraintLayout) rootView, addPromptLayout, image,
          imageViewAddPrompt, progressBar, removeimageBtn, replaceimageBtn, textviewAddPrompt);
    }
    // getResourceName gives the package:type/entry form of the id, so the message carries a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
