/*
 * Binds a safety tip item under a ConstraintLayout root: a header container, an image, a title and
 * a message. bind checks four ids in order inside a labeled block and throws naming the first one
 * not found; otherwise it builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class SafetyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView safetyImage;
    public final TextView safetyMessage;
    public final TextView safetyTitle;

    public SafetyBinding(ConstraintLayout rootView, ConstraintLayout headerLayout, ImageView safetyImage,
            TextView safetyMessage, TextView safetyTitle) {
        this.rootView = rootView;
        this.safetyImage = safetyImage;
        this.safetyMessage = safetyMessage;
        this.safetyTitle = safetyTitle;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of item_safety_tips by id; the first one missing is named in the exception.
   */
  public static SafetyBinding bind(View rootView) {
    // Declared before the block so its value outlives a break.
    int id;
    missingId: {
      // header_layout is checked first, so a layout without it is reported before any other view.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.safety_image;
      ImageView safetyImage = rootView.findViewById(id);
      if (safetyImage == null) {
        break missingId;
      }

      id = R.id.safety_message;
      TextView safetyMessage = rootView.findViewById(id);
      if (safetyMessage == null) {
        break missingId;
      }

      id = R.id.safety_title;
      TextView safetyTitle = rootView.findViewById(id);
      if (safetyTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new SafetyBinding((ConstraintLayout) rootView, headerLayout, safetyImage,
          safetyMessage, safetyTitle);
    }
    // Only a break reaches here; the id from the failing step becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
