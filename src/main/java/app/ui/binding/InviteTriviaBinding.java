/*
 * Holds typed references to the views of the invite_trivia layout. bind looks up twelve ids in the
 * order written, from button_accept_invite to text_view_title, and constructs the binding only if
 * all of them are present. Otherwise it throws a NullPointerException naming the first missing id.
 * Several fields are named differently from their ids: acceptInviteButton holds the view under
 * button_accept_invite and senderImage the one under image_view_sender. Trace a field back to the
 * layout through the constructor's assignments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class InviteTriviaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button acceptInviteButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button inviteButton;

  /**
   * Holds the view from image_view_receiver. Both images are typed ShapeableImageView, so if the
   * layout uses another class under either id, the typed assignment in bind throws
   * ClassCastException instead of breaking.
   */
  @NonNull
  public final ShapeableImageView receiverImage;

  @NonNull
  public final ShapeableImageView senderImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view from text_view_invite_title, not the one from text_view_title.
   */
  @NonNull
  public final TextView inviteTitle;

  /**
   * Parameters follow bind's lookup order. cardview, closeTrivia, layout, requestTriviaIcon and
   * textViewTitle must be found by bind but get no field, so callers reach only the eight fields
   * assigned below.
   */
  public InviteTriviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAcceptInvite, @NonNull Button buttonCancel,
      @NonNull Button buttonInvite, @NonNull CardView cardview, @NonNull ImageView closeTrivia,
      @NonNull ShapeableImageView imageViewReceiver, @NonNull ShapeableImageView imageViewSender,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar,
      @NonNull ImageView requestTriviaIcon, @NonNull TextView textViewInviteTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.acceptInviteButton = buttonAcceptInvite;
    this.cancelButton = buttonCancel;
    this.inviteButton = buttonInvite;
    this.receiverImage = imageViewReceiver;
    this.senderImage = imageViewSender;
    this.progressBar = progressBar;
    this.inviteTitle = textViewInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of invite_trivia by id; the first one missing is named in the exception.
   */
  @androidx.annotation.NonNull
  public static InviteTriviaBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // This is a labeled block: every break jumps past the return to the throw, with id still set
    // to the id that failed.
    missingId: {
      id = com.neetho.app.R.id.button_accept_invite;
      Button buttonAcceptInvite = rootView.findViewById(id);
      if (buttonAcceptInvite == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.button_cancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.button_invite;
      Button buttonInvite = rootView.findViewById(id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.close_trivia;
      ImageView closeTrivia = rootView.findViewById(id);
      if (closeTrivia == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.image_view_receiver;
      ShapeableImageView imageViewReceiver = rootView.findViewById(id);
      if (imageViewReceiver == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.image_view_sender;
      ShapeableImageView imageViewSender = rootView.findViewById(id);
      if (imageViewSender == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.request_trivia_icon;
      ImageView requestTriviaIcon = rootView.findViewById(id);
      if (requestTriviaIcon == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_invite_title;
      TextView textViewInviteTitle = rootView.findViewById(id);
      if (textViewInviteTitle == null) {
        break missingId;
      }

      id = com.neetho.app.R.id.text_view_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new InviteTriviaBinding((ConstraintLayout) rootView, buttonAcceptInvite, buttonCancel, buttonInvite, cardview, closeTrivia, imageViewReceiver, imageViewSender, layout, progressBar, requestTriviaIcon, textViewInviteTitle, textViewTitle);
    }
    // Example: if every view up to image_view_sender is found but layout is not, the message names
    // layout. This holds even when later ids such as progress_bar are also missing, because lookup
    // stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
