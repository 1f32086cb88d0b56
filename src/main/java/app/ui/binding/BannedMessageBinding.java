/*
 * Holds the views of a banned-message screen for direct field access. bind looks up three child
 * views under a ConstraintLayout root and hands them to the constructor, which keeps the root and
 * the banned message text view.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannedMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bannedMessage;

  /**
   * Only rootView and bannedMessage are exposed; the other two arguments mirror the views bind
   * requires.
   */
  public BannedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bannedMessage,
      @NonNull ImageView cancelImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannedMessage = bannedMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of profile_banned_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static BannedMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.banned_message;
      TextView bannedMessage = rootView.findViewById(id);
      if (bannedMessage == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new BannedMessageBinding((ConstraintLayout) rootView, bannedMessage, cancelImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
