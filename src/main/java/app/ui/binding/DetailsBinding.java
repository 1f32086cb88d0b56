/*
 * Binds a ConstraintLayout with two text views, details and knowMore, checking both by id before
 * it builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class DetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView details;
    public final TextView knowMore;

    public DetailsBinding(ConstraintLayout rootView, TextView details, TextView knowMore) {
        this.rootView = rootView;
        this.details = details;
        this.knowMore = knowMore;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of item_select_description by id; the first one missing is named in the
   * exception.
   */
  public static DetailsBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.know_more;
      TextView knowMore = rootView.findViewById(id);
      if (knowMore == null) {
        break missingId;
      }

      // A root of a class other than ConstraintLayout passes both lookups and then fails this cast
      // with ClassCastException.
      return new DetailsBinding((ConstraintLayout) rootView, details, knowMore);
    }
    // Only a break out of missingId reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
