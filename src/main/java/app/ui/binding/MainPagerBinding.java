package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Exposes the root RelativeLayout, the TabLayout and the ViewPager2; each reference is final and
 * never reassigned after construction.
 */
public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and several share a type, so the caller's order must match this
   * parameter list exactly.
   */
  public MainPagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
      @NonNull LinearLayout homeParent, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout shimmerImageHeight, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout shimmerParent, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView passed to the constructor, never a child view.
    return rootView;
  }
}
