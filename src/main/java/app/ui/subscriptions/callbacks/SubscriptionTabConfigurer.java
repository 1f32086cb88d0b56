/*
 * Gives each tab created by a TabLayoutMediator on the subscription screen a custom view. For a
 * tab's position it inflates the custom tab layout and fills the title and icon from two arrays
 * passed in at construction, both indexed by tab position.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.app.ui.subscriptions.SubscriptionFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.neetho.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionTabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
  public final SubscriptionFragment fragment;

  public final String[] tabTitles;

  /**
   * These are drawable resource ids, aligned by position with tabTitles. Both arrays need an entry
   * for every tab position, or onConfigureTab throws ArrayIndexOutOfBoundsException.
   */
  public final Integer[] tabDrawables;

  public SubscriptionTabConfigurer(SubscriptionFragment fragment, String[] tabTitles,
      Integer[] tabDrawables) {
    this.fragment = fragment;
    this.tabTitles = tabTitles;
    this.tabDrawables = tabDrawables;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int index) {
    SubscriptionFragment it = fragment;
    String[] titles = tabTitles;
    Integer[] tabDrawables = this.tabDrawables;
    Intrinsics.checkNotNullParameter(it, "this$0");
    Intrinsics.checkNotNullParameter(titles, "$tabTitles");
    Intrinsics.checkNotNullParameter(tabDrawables, "$tabDrawables");
    Intrinsics.checkNotNullParameter(tab, "tab");
    // The layout is inflated with a null parent, so it gets no parent layout params; the view is
    // attached to the tab afterwards.
    View inflate = it.getLayoutInflater().inflate(R.layout.custom_tab_item, null);
    TextView textView = inflate.findViewById(R.id.title);
    ImageView imageView = inflate.findViewById(R.id.image);
    textView.setText(titles[index]);
    imageView.setImageResource(tabDrawables[index]);
    // Use the inflated view as the tab's custom view and refresh it
    tab.setCustomView(inflate);
  }
}
