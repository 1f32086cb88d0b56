/*
 * Wraps a ConstraintLayout root and views looked up inside it. The static bind searches the given
 * root for five ids in a fixed order and builds the binding once all are found. The constructor
 * keeps the root, the button, the back image and the title as fields. getRoot hands back the root
 * that bind cast, so the binding can be used wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.neetho.app.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivateAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  public ActivateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateAccountBtn, @NonNull LinearLayout activateAccountView,
      @NonNull ImageView back, @NonNull RelativeLayout headerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.activateButton = activateAccountBtn;
    this.backButton = back;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Looks up the child views; a missing one is reported by its resource name.
  @NonNull
  public static ActivateAccountBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception. Lookups stop at the first missing id, so later ids are never checked.
    missingId: {
      id = R.id.activate_account_btn;
      Button activateButton = (Button) rootView.findViewById(id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.activate_account_view;
      LinearLayout activateView = (LinearLayout) rootView.findViewById(id);
      if (activateView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ActivateAccountBinding((ConstraintLayout) rootView, activateButton, activateView,
          backButton, headerLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
