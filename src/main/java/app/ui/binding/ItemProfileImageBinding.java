/*
 * Binds item_profile_image, whose root is a ConstraintLayout, to eight typed fields. inflate finds
 * seven children by ID, throws a NullPointerException naming the first missing one, and otherwise
 * hands them to the constructor in alphabetical ID order. The constructor stores each one, some
 * under field names without the image prefix.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

/**
 * Every argument after the root is stored here, including the gradient ConstraintLayout.
 */
public final class ItemProfileImageBinding implements ViewBinding {
  /**
   * rootView and gradient are both ConstraintLayouts, and getRoot returns rootView, not gradient.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gradient;

  @NonNull
  public final RelativeLayout imageHeader;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final RelativeLayout promptLayout;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView profileImage;

  /**
   * imageInvite becomes inviteImage, imagePromptLayout becomes promptLayout, and imagePromptText
   * becomes promptText. imagePromptText and location are both TextView, and imageInvite and
   * profileImage are both ImageView, so positions must not be swapped.
   */
  public ItemProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gradient, @NonNull RelativeLayout imageHeader,
      @NonNull ImageView imageInvite, @NonNull RelativeLayout imagePromptLayout,
      @NonNull TextView imagePromptText, @NonNull TextView location,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.imageHeader = imageHeader;
    this.inviteImage = imageInvite;
    this.promptLayout = imagePromptLayout;
    this.promptText = imagePromptText;
    this.location = location;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_image with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML produce no LayoutParams until
    // the caller adds it to a parent.
    View root = inflater.inflate(R.layout.item_profile_image, null, false);
    int id;
    missingId: {
      // gradient is looked up as a ConstraintLayout; any other view type at this ID throws
      // ClassCastException on assignment.
      id = R.id.gradient;
      ConstraintLayout gradient = root.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image_header;
      RelativeLayout imageHeader = root.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_invite;
      ImageView imageInvite = root.findViewById(id);
      if (imageInvite == null) {
        break missingId;
      }

      id = R.id.image_prompt_layout;
      RelativeLayout imagePromptLayout = root.findViewById(id);
      if (imagePromptLayout == null) {
        break missingId;
      }

      id = R.id.image_prompt_text;
      TextView imagePromptText = root.findViewById(id);
      if (imagePromptText == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = root.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = root.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemProfileImageBinding((ConstraintLayout) root, gradient, imageHeader,
          imageInvite, imagePromptLayout, imagePromptText, location, profileImage);
    }
    // Example: if image_invite is absent, gradient and image_header pass, id holds
    // R.id.image_invite, and the message ends with that resource's name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
