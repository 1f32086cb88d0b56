/*
 * Binds a preferences screen layout under a RelativeLayout root: a back button, a header, a
 * RecyclerView, a ProgressBar, a reset text view and a title. bind finds six ids in a fixed order,
 * breaking out of a labeled block at the first null, and then builds the binding. A break leads to
 * a NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PreferencesBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView backButton;
    public final RecyclerView preferencesRv;
    public final ProgressBar progressBar;
    public final TextView reset;

    /**
     * Each argument goes to the field with its name; the constructor itself does no checks.
     */
    public PreferencesBinding(RelativeLayout rootView, ImageView backButton, LinearLayout headerLayout,
            RecyclerView preferencesRv, ProgressBar progressBar, TextView reset, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.preferencesRv = preferencesRv;
        this.progressBar = progressBar;
        this.reset = reset;
    }

    /**
     * Returns the root as RelativeLayout rather than View, which ViewBinding allows as a covariant
     * return type.
     */
    @Override // ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of preferences_fragment by id; the first one missing is named in the
   * exception.
   */
  public static PreferencesBinding bind(View rootView) {
    // Declared outside the labeled block so the id survives a break.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The header container must be found for bind to succeed, like every other id in this
      // method.
      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.preferences_rv;
      RecyclerView preferencesRv = rootView.findViewById(id);
      if (preferencesRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // title is the last id checked, so it is reported only when the five earlier views all
      // exist.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new PreferencesBinding((RelativeLayout) rootView, backButton, headerLayout,
          preferencesRv, progressBar, reset, title);
    }
    // Only reached after a break, with id set by the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
