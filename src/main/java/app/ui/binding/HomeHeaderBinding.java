/*
 * Binds a screen with a back button, a RecyclerView, a title and a loading container under a
 * ConstraintLayout root. bind checks four ids in order and throws on the first one not found.
 * inflate builds the view from the image_prompt_list_fragment layout with no parent and passes it
 * to bind.
 */
package app.ui.binding;

import com.neetho.app.R;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HomeHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    /**
     * progressBar is a RelativeLayout, so callers use View and ViewGroup methods on it, such as
     * setVisibility.
     */
    public final RelativeLayout progressBar;
    public final RecyclerView recyclerView;

    public HomeHeaderBinding(ConstraintLayout rootView, ImageView backButton, RelativeLayout progressBar,
            RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Narrows the return type to ConstraintLayout so callers need no cast.
     */
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of image_prompt_list_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw can read the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens after all four finds; a root of another class throws
      // ClassCastException here.
      return new HomeHeaderBinding((ConstraintLayout) rootView, backButton, progressBar, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are ignored until a parent gives the view params.
    return bind(inflater.inflate(R.layout.image_prompt_list_fragment, null, false));
  }
}
