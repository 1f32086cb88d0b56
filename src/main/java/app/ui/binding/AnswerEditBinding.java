package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the answer editing screen: question, text field, remaining-characters counter, hint, save
 * action and loading overlay.
 */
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
   * A RelativeLayout rather than a ProgressBar; only its visibility can be driven through this
   * field.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView saveText;

  /**
   * header is taken but not kept. charactersLeft, hint, question and saveText are all TextViews in
   * alphabetical order, so argument position alone decides which view each field gets.
   */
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
  public View getRoot() {
    return rootView;
  }
}
