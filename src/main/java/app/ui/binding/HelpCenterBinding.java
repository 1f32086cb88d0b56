package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the help center screen: back button, topic list, loading indicator and the reference and
 * version labels.
 */
public final class HelpCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A RecyclerView, so it shows nothing until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView helpCenterLv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refId;

  @NonNull
  public final TextView versionName;

  /**
   * headerLayout and title are taken but not kept. refId, title and versionName are adjacent
   * TextViews, so their order must match.
   */
  public HelpCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout headerLayout, @NonNull RecyclerView helpCenterLv,
      @NonNull ProgressBar progressBar, @NonNull TextView refId, @NonNull TextView title,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.helpCenterLv = helpCenterLv;
    this.progressBar = progressBar;
    this.refId = refId;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
