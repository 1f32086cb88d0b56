package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one ImageView, reelIcon, under a RelativeLayout root, which getRoot returns.
 */
public final class ItemInstagramReelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView reelIcon;

  public ItemInstagramReelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reelIcon) {
    this.rootView = rootView;
    this.reelIcon = reelIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
