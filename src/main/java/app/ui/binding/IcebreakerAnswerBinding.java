/*
 * Groups the views of an icebreaker answer card under a ConstraintLayout root. The constructor
 * keeps the answer and question text views, the cancel icon and the warning text as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcebreakerAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView iceBreakerWarning;

  @NonNull
  public final TextView questionText;

  /**
   * Only four of the six child views are exposed as fields; iceBreaker and iceBreakerImageImage
   * stay reachable through getRoot.
   */
  public IcebreakerAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerText, @NonNull ImageView cancelIcon,
      @NonNull ConstraintLayout iceBreaker, @NonNull FrameLayout iceBreakerImageImage,
      @NonNull TextView iceBreakerWarning, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.cancelIcon = cancelIcon;
    this.iceBreakerWarning = iceBreakerWarning;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
