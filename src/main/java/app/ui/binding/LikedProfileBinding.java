package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LikedProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout likedProfileLayout;

  @NonNull
  public final ImageView likedUserImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * emptyView accepts any View. The two ImageView parameters are adjacent, and likedUserImage is
   * the second, so swapping them compiles but binds the wrong image.
   */
  public LikedProfileBinding(@NonNull FrameLayout rootView, @NonNull View emptyView,
      @NonNull ImageView imageBlob, @NonNull LinearLayout likedProfileLayout,
      @NonNull ImageView likedUserImage, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.likedProfileLayout = likedProfileLayout;
    this.likedUserImage = likedUserImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
