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

/**
 * Binding for an invite screen with three Buttons, two ShapeableImageViews and a ProgressBar.
 */
public final class InviteTriviaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button acceptInviteButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final ShapeableImageView receiverImage;

  @NonNull
  public final ShapeableImageView senderImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView inviteTitle;

  /**
   * Parameter names differ from field names: buttonAcceptInvite, buttonCancel, buttonInvite,
   * imageViewReceiver, imageViewSender and textViewInviteTitle map to acceptInviteButton,
   * cancelButton, inviteButton, receiverImage, senderImage and inviteTitle. Same-typed neighbours
   * can be swapped without a compile error.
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
  public View getRoot() {
    return rootView;
  }
}
