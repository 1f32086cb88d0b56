/*
 * Binds a home screen layout whose RelativeLayout root holds a header, a progress bar, a shimmer
 * placeholder area, a tab strip and a ViewPager2. bind looks up eight child ids in order. The
 * constructor keeps only the TabLayout and the ViewPager2 as fields, so the header, progress bar
 * and shimmer views stay reachable only through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.neetho.app.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Six of the nine arguments, including the shimmer views and the progress bar, are accepted
   * without a field.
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

  /**
   * Returns RelativeLayout rather than View, a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of home_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting. With both progress_bar and view_pager absent, the
      // message names progress_bar because it is looked up first.
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_parent;
      LinearLayout homeParent = rootView.findViewById(id);
      if (homeParent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_image_height;
      RelativeLayout shimmerImageHeight = rootView.findViewById(id);
      if (shimmerImageHeight == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // ShimmerFrameLayout comes from the Shimmer library; a view of another class with this id
      // fails with ClassCastException, not with the missing-view message.
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_parent;
      LinearLayout shimmerParent = rootView.findViewById(id);
      if (shimmerParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // ViewPager2 is a separate AndroidX class from the older ViewPager, so a plain ViewPager at
      // this id fails the implicit cast.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new MainPagerBinding((RelativeLayout) rootView, header, homeParent, progressBar,
          shimmerImageHeight, shimmerLayout, shimmerParent, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
