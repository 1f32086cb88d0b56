/*
 * Binds item_profile_icebreaker to a CardView root plus answer and question text, an invite icon
 * and the prompt layout. inflate checks five child IDs in order and throws on the first missing
 * one. The constructor then stores four of them, some under new field names, and drops one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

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
    // Returns the CardView given to the constructor, which inflate takes from the inflated root
    // itself.
    return rootView;
  }

  /**
   * Inflates item_profile_icebreaker with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileIcebreakerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_profile_icebreaker, null, false);
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, so when several views are absent, the first missing
      // one in that order is the one reported.
      id = R.id.answer_text;
      TextView answerText = root.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.icebreaker_invite;
      ImageView icebreakerInvite = root.findViewById(id);
      if (icebreakerInvite == null) {
        break missingId;
      }

      // image_view must be present even though the constructor does not keep it, so a layout
      // without it fails here.
      id = R.id.image_view;
      ImageView imageView = root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = root.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_view_question;
      TextView textViewQuestion = root.findViewById(id);
      if (textViewQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ItemProfileIcebreakerBinding((CardView) root, answerText, icebreakerInvite,
          imageView, layout, textViewQuestion);
    }
    // Reached only after a break, so id is the resource for which findViewById returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
