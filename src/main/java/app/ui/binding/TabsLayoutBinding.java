/*
 * Binds a ConstraintLayout-rooted layout that holds a TabLayout, a ViewPager2, a close image, a
 * progress bar and several containers and images. bind checks nine ids in order, ending with
 * view_pager, and throws a NullPointerException naming the first missing one. top_layout is
 * required but kept in no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import com.neetho.app.R;

import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView anbeLogo;

  /**
   * A LinearLayout found under card_view, despite the field name.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  /**
   * Holds the view from imageViewPayViaPlayStore, the one camelCase id this bind looks up.
   */
  @NonNull
  public final ImageView playStoreImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This class only finds tabLayout and viewPager; it does not connect them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow bind's order. topLayout is accepted but not stored, and
   * imageViewPayViaPlayStore is stored as playStoreImage.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view by the id its constructor parameter names; the first one missing is named
   * in the exception.
   */
  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a break goes to the throw with id set to the view that was not
    // found.
    missingId: {
      id = R.id.anbe_logo;
      ImageView anbeLogo = rootView.findViewById(id);
      if (anbeLogo == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      ConstraintLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.imageViewPayViaPlayStore;
      ImageView imageViewPayViaPlayStore = rootView.findViewById(id);
      if (imageViewPayViaPlayStore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // top_layout must exist for bind to succeed even though no field keeps it.
      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TabsLayoutBinding((ConstraintLayout) rootView, anbeLogo, cardView, close,
          fragmentLayout, imageViewPayViaPlayStore, progressBar, tabLayout, topLayout, viewPager);
    }
    // Example: if tab_layout is missing, six lookups succeed and the message names tab_layout;
    // view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
