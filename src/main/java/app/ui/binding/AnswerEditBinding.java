/*
 * Binds the views of a text-entry screen into final fields. bind works on an existing root, and
 * inflate inflates a fresh tree without a parent and hands it to bind. bind checks eight ids in
 * order and throws a NullPointerException naming the first one that is absent. When all are
 * present, it casts the root to ConstraintLayout and calls the constructor. The header lookup is
 * required even though the constructor keeps no field for it, so a layout without that view makes
 * bind fail.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AnswerEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText answerEditText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView charactersLeft;

  @NonNull
  public final TextView hint;

  /**
   * progressBar is typed RelativeLayout, not ProgressBar, so the view under progress_bar must be a
   * RelativeLayout or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView saveText;

  public AnswerEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText answerEditText,
      @NonNull ImageView backButton, @NonNull TextView charactersLeft,
      @NonNull ConstraintLayout header, @NonNull TextView hint,
      @NonNull RelativeLayout progressBar, @NonNull TextView question,
      @NonNull TextView saveText) {
    this.rootView = rootView;
    this.answerEditText = answerEditText;
    this.backButton = backButton;
    this.charactersLeft = charactersLeft;
    this.hint = hint;
    this.progressBar = progressBar;
    this.question = question;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of edit_ice_breaker_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static AnswerEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_edit_text;
      EditText answerEditText = rootView.findViewById(id);
      if (answerEditText == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.characters_left;
      TextView charactersLeft = rootView.findViewById(id);
      if (charactersLeft == null) {
        break missingId;
      }

      // header is null-checked like the others but dropped by the constructor, so its only effect
      // here is to make bind throw when it is absent.
      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      return new AnswerEditBinding((ConstraintLayout) rootView, answerEditText, backButton, charactersLeft, header, hint, progressBar, question, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The null parent means the inflater ignores the root's layout_ attributes until the caller adds
   * the root to a container; a missing id still surfaces as bind's NullPointerException.
   */
  @NonNull
  public static AnswerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.edit_ice_breaker_fragment, null, false));
  }
}
