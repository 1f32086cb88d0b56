/*
 * Binds a layout with a fragment container, next and support text views, and a warning area. bind
 * requires seven ids, throws a NullPointerException naming the first one absent, and casts the
 * root to ConstraintLayout. The constructor keeps container, next and support and drops header,
 * linearLayout, textView and warningLayout.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container is a FragmentContainerView, so a FragmentManager can place fragments into it by its
   * id.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView support;

  public SupportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull LinearLayout header,
      @NonNull LinearLayout linearLayout, @NonNull TextView next,
      @NonNull TextView support, @NonNull TextView textView,
      @NonNull ConstraintLayout warningLayout) {
    this.rootView = rootView;
    this.container = container;
    this.next = next;
    this.support = support;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of photo_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // warning_layout is checked last and must be a ConstraintLayout or a subclass; it gets no
      // field, so it is reachable later only through getRoot().
      id = R.id.warning_layout;
      ConstraintLayout warningLayout = rootView.findViewById(id);
      if (warningLayout == null) {
        break missingId;
      }

      // For example, with all seven ids present but a FrameLayout as root, every lookup passes and
      // this cast throws ClassCastException.
      return new SupportFragmentBinding((ConstraintLayout) rootView, container, header, linearLayout, next, support, textView, warningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
