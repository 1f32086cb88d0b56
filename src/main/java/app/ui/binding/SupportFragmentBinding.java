package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a screen with a fragment container and the next and support actions.
 */
public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fragments are placed here by the FragmentManager through this view's ID.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView support;

  /**
   * header, linearLayout, textView and warningLayout are taken but not kept.
   */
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
}
