package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RecyclerView and a divider view under one LinearLayout root, which getRoot returns.
 */
public final class DividerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  public DividerListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
