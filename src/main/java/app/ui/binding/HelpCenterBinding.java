/*
 * Binds a screen made of a back button, a RecyclerView list, a progress bar and two text labels.
 * inflate inflates its layout without a parent and delegates to bind. bind looks up seven ids in a
 * fixed order, aborts with a NullPointerException naming the first one absent, and otherwise
 * builds the holder around the root cast to RelativeLayout. headerLayout and title must exist for
 * bind to succeed but get no field, so code that needs them must look them up again from getRoot.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HelpCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * helpCenterLv holds a RecyclerView, which lays out nothing until the caller sets a layout
   * manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView helpCenterLv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refId;

  @NonNull
  public final TextView versionName;

  public HelpCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout headerLayout, @NonNull RecyclerView helpCenterLv,
      @NonNull ProgressBar progressBar, @NonNull TextView refId, @NonNull TextView title,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.helpCenterLv = helpCenterLv;
    this.progressBar = progressBar;
    this.refId = refId;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of help_center_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static HelpCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // header_layout must resolve to a FrameLayout or a subclass; a view of another type under
      // this id makes the typed assignment throw ClassCastException instead of the missing-view
      // exception.
      id = R.id.header_layout;
      FrameLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.help_center_lv;
      RecyclerView helpCenterLv = rootView.findViewById(id);
      if (helpCenterLv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ref_id;
      TextView refId = rootView.findViewById(id);
      if (refId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      return new HelpCenterBinding((RelativeLayout) rootView, backButton, headerLayout, helpCenterLv, progressBar, refId, title, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.help_center_fragment, null, false));
  }
}
