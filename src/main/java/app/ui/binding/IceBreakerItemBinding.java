/*
 * Inflates the item_ice_breaker_list layout and collects its views into a binding whose root is a
 * CardView. inflate checks answer_text, parent and question_text in that order and throws a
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

public final class IceBreakerItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  /**
   * parent is required by inflate but stored in no field, so only the root and the two text views
   * are exposed.
   */
  public IceBreakerItemBinding(@NonNull CardView rootView, @NonNull TextView answerText,
      @NonNull LinearLayout parent, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IceBreakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item root carries no parent layout params until the caller adds
    // it to a container.
    View root = inflater.inflate(R.layout.item_ice_breaker_list, null, false);
    // Unlike the bind methods elsewhere, id is set only inside each failure branch. Java's
    // definite-assignment rule still holds because every break assigns id first.
    int id;
    missingId: {
      TextView answerText = root.findViewById(R.id.answer_text);
      if (answerText == null) {
        id = R.id.answer_text;
        break missingId;
      }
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
      // Throws ClassCastException if the layout's root is not a CardView.
      return new IceBreakerItemBinding((CardView) root, answerText, parent, questionText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
