/*
 * Binds a selector item whose RelativeLayout root holds a divider view and a text view. The
 * binding comes either from an existing root through bind or from inflate, which inflates the
 * layout and hands the result to bind.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.neetho.app.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DividerSelectorBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Typed as plain View, so only View methods such as setVisibility are available on it.
     */
    public final View divider;
    public final TextView selectorTv;

    public DividerSelectorBinding(RelativeLayout rootView, View divider, TextView selectorTv) {
        this.rootView = rootView;
        this.divider = divider;
        this.selectorTv = selectorTv;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of divider_selector_item by id; the first one missing is named in the exception.
   */
  @NonNull
  public static DividerSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selector_tv;
      TextView selectorTv = rootView.findViewById(id);
      if (selectorTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new DividerSelectorBinding((RelativeLayout) rootView, divider, selectorTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DividerSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view is not added twice; parent still supplies the
    // layout params for the root.
    View root = inflater.inflate(R.layout.divider_selector_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws after the root is already in
    // parent.
    return bind(root);
  }
}
