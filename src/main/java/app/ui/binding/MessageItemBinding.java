/*
 * Binds the item_matched_user_view layout under a LinearLayout root. It exposes the profile image,
 * name, message and time texts, and the read/unread indicator. bind checks seven ids in order,
 * from message_relative_layout to time_txt, and throws a NullPointerException naming the first one
 * missing. message_relative_layout and name_parent must be present even though the binding keeps
 * no field for them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileMessage;

  @NonNull
  public final TextView profileName;

  /**
   * Typed as plain View, so any view class may carry this id; the lookup only checks that the id
   * is present.
   */
  @NonNull
  public final View readUnreadIcon;

  @NonNull
  public final TextView timeTxt;

  /**
   * Parameters mirror bind's lookup order. messageRelativeLayout and nameParent are accepted
   * without being stored.
   */
  public MessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageRelativeLayout, @NonNull ConstraintLayout nameParent,
      @NonNull ImageView profileImage, @NonNull TextView profileMessage,
      @NonNull TextView profileName, @NonNull View readUnreadIcon, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileMessage = profileMessage;
    this.profileName = profileName;
    this.readUnreadIcon = readUnreadIcon;
    this.timeTxt = timeTxt;
  }

  /**
   * Returns View, not LinearLayout; use rootView for LinearLayout-specific calls.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of item_matched_user_view by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a break skips the return and goes to the throw after it, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.message_relative_layout;
      RelativeLayout messageRelativeLayout = rootView.findViewById(id);
      if (messageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.name_parent;
      ConstraintLayout nameParent = rootView.findViewById(id);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_message;
      TextView profileMessage = rootView.findViewById(id);
      if (profileMessage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.read_unread_icon;
      View readUnreadIcon = rootView.findViewById(id);
      if (readUnreadIcon == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new MessageItemBinding((LinearLayout) rootView, messageRelativeLayout, nameParent,
          profileImage, profileMessage, profileName, readUnreadIcon, timeTxt);
    }
    // Example: if profile_image is absent, message_relative_layout and name_parent have already
    // been found, id holds profile_image's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
