package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Add-prompts screen: a RelativeLayout root with one RecyclerView. Both fields are final and set
 * once.
 */
public final class ItemProfileAddDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAddPrompts;

  public ItemProfileAddDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewAddPrompts) {
    this.rootView = rootView;
    this.recyclerViewAddPrompts = recyclerViewAddPrompts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
