package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of one inflated layout as typed fields so callers skip repeated lookups. getRoot
 * returns the outermost ConstraintLayout.
 */
public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView anbeLogo;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  @NonNull
  public final ImageView playStoreImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and several share a type, so swapping two ImageViews or
   * ConstraintLayouts still compiles but wires the wrong view. imageViewPayViaPlayStore is stored
   * as playStoreImage.
   */
  public TabsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anbeLogo,
      @NonNull LinearLayout cardView, @NonNull ImageView close,
      @NonNull ConstraintLayout fragmentLayout, @NonNull ImageView imageViewPayViaPlayStore,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.anbeLogo = anbeLogo;
    this.cardView = cardView;
    this.close = close;
    this.fragmentLayout = fragmentLayout;
    this.playStoreImage = imageViewPayViaPlayStore;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
