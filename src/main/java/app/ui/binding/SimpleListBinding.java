/*
 * Binds a list layout under a LinearLayout root: an application icon, a RecyclerView and a message
 * text view. bind finds the three by id in order and throws naming the first one not found.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import com.neetho.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once, so the binding keeps pointing at the views it was built with.
 */
public final class SimpleListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView applicationIcon;
    public final RecyclerView listView;
    public final TextView message;

    public SimpleListBinding(LinearLayout rootView, ImageView applicationIcon, RecyclerView listView,
            TextView message) {
        this.rootView = rootView;
        this.applicationIcon = applicationIcon;
        this.listView = listView;
        this.message = message;
    }

    /**
     * Returns the stored LinearLayout typed as View.
     */
    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of field_selector_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SimpleListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.application_icon;
      ImageView applicationIcon = rootView.findViewById(id);
      if (applicationIcon == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // All three views exist at this point; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new SimpleListBinding((LinearLayout) rootView, applicationIcon, listView, message);
    }
    // Reached only after a break out of missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
