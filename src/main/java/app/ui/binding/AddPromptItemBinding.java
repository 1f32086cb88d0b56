/*
 * Gives typed access to the two views of the row_prompts layout. bind searches the given root for
 * the image and the label, and on success wraps the root and both views in a new binding; getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class AddPromptItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAddPrompt;

  @NonNull
  public final TextView textviewAddPrompt;

  public AddPromptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAddPrompt, @NonNull TextView textviewAddPrompt) {
    this.rootView = rootView;
    this.imageViewAddPrompt = imageViewAddPrompt;
    this.textviewAddPrompt = textviewAddPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of row_prompts by id; the first one missing is named in the exception.
   */
  @NonNull
  public static AddPromptItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the exception can name the exact view
    // that was absent.
    int id;
    missingId: {
      id = R.id.image_view_add_prompt;
      ImageView imageViewAddPrompt = rootView.findViewById(id);
      if (imageViewAddPrompt == null) {
        break missingId;
      }

      id = R.id.textview_add_prompt;
      TextView textviewAddPrompt = rootView.findViewById(id);
      if (textviewAddPrompt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new AddPromptItemBinding((ConstraintLayout) rootView, imageViewAddPrompt,
          textviewAddPrompt);
    }
    // getResourceName turns the int back into its package:id/entry name; with only the label
    // absent, the message ends in id/textview_add_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
