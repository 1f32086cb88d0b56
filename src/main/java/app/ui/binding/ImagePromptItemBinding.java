/*
 * Inflates item_image_prompts_list and binds its parent LinearLayout and question_text view to a
 * CardView root. inflate looks up parent first, then question_text, and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ImagePromptItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView questionText;

  public ImagePromptItemBinding(@NonNull CardView rootView, @NonNull LinearLayout parent,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.parent = parent;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePromptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false; the caller attaches getRoot() where it
    // is shown.
    View root = inflater.inflate(R.layout.item_image_prompts_list, null, false);
    // id is assigned only in the failure branches, just before each break, so it is definitely set
    // when the throw below runs.
    int id;
    missingId: {
      LinearLayout parent = root.findViewById(R.id.parent);
      if (parent == null) {
        id = R.id.parent;
        break missingId;
      }
      TextView questionText = root.findViewById(R.id.question_text);
      if (questionText == null) {
        id = R.id.question_text;
        break missingId;
      }
      // The cast fails with ClassCastException if the layout root is not a CardView.
      return new ImagePromptItemBinding((CardView) root, parent, questionText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
