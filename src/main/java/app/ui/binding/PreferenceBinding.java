/*
 * Binds a multi-select preference dialog layout: an icon, a title, a RecyclerView, a save button
 * and their containers under a RelativeLayout root. bind looks up seven ids in order inside a
 * labeled block and throws with the resource name of the first id not found. inflate builds the
 * layout with no parent and then calls bind.
 */
package app.ui.binding;

import com.neetho.app.R;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PreferenceBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView preferenceIcon;
    /**
     * preferenceLayout is a nested RelativeLayout distinct from rootView; both belong to the same
     * view tree.
     */
    public final RelativeLayout preferenceLayout;
    public final RecyclerView preferenceRv;
    public final TextView preferenceTitle;
    public final Button saveButton;

    /**
     * Takes the seven found views plus the root; bind is the caller that ensures none of them is
     * null.
     */
    public PreferenceBinding(RelativeLayout rootView, LinearLayout header, ImageView preferenceIcon,
            RelativeLayout preferenceLayout, RecyclerView preferenceRv, TextView preferenceTitle,
            ProgressBar progressBar, Button saveButton) {
        this.rootView = rootView;
        this.preferenceIcon = preferenceIcon;
        this.preferenceLayout = preferenceLayout;
        this.preferenceRv = preferenceRv;
        this.preferenceTitle = preferenceTitle;
        this.saveButton = saveButton;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of preference_multi_select_dialog by id; the first one missing is named in the exception.
   */
  @NonNull
  public static PreferenceBinding bind(@NonNull View rootView) {
    // Holds the id of the current step, so the throw after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.preference_icon;
      ImageView preferenceIcon = rootView.findViewById(id);
      if (preferenceIcon == null) {
        break missingId;
      }

      id = R.id.preference_layout;
      RelativeLayout preferenceLayout = rootView.findViewById(id);
      if (preferenceLayout == null) {
        break missingId;
      }

      id = R.id.preference_rv;
      RecyclerView preferenceRv = rootView.findViewById(id);
      if (preferenceRv == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = rootView.findViewById(id);
      if (preferenceTitle == null) {
        break missingId;
      }

      // progress_bar is required like the others; if it is absent, bind throws even when every
      // other view is found.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // Casting the root last means a root of another class clears all seven lookups and then
      // fails with ClassCastException.
      return new PreferenceBinding((RelativeLayout) rootView, header, preferenceIcon, preferenceLayout, preferenceRv, preferenceTitle, progressBar, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates and binds in one call; any exception from bind propagates to the caller.
   */
  @NonNull
  public static PreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are ignored and the caller must
    // attach the view itself.
    return bind(inflater.inflate(R.layout.preference_multi_select_dialog, null, false));
  }
}
