package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileIcebreakerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final RelativeLayout promptLayout;

  @NonNull
  public final TextView questionText;

  /**
   * inviteImage holds icebreakerInvite, not imageView, and promptLayout holds layout. imageView is
   * not stored. answerText and textViewQuestion are both TextView, so order decides the mapping.
   */
  public ItemProfileIcebreakerBinding(@NonNull CardView rootView, @NonNull TextView answerText,
      @NonNull ImageView icebreakerInvite, @NonNull ImageView imageView,
      @NonNull RelativeLayout layout, @NonNull TextView textViewQuestion) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.inviteImage = icebreakerInvite;
    this.promptLayout = layout;
    this.questionText = textViewQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
