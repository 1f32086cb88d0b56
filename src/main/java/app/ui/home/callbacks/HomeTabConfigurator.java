/*
 * Builds the custom view for each home tab. It inflates a tab layout with an icon and a badge,
 * picks the icon by tab position and, for some tabs, fills the badge from the home view model.
 * Positions 0 and 1 set only the icon and leave the badge at its layout defaults. Positions 2 and
 * 3 show invite and connection counts, and any other position shows a profile icon with an
 * exclamation badge.
 */
package app.ui.home.callbacks;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.app.data.response.home.OwnInfo;
import com.brirafen.app.ui.home.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.neetho.app.R;

import app.ui.binding.TabItemBinding;

public final class HomeTabConfigurator implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment fragment;

    public HomeTabConfigurator(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        HomeFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        // Inflated with no parent and not attached, because the tab takes the root view later
        // through setCustomView.
        TabItemBinding bind = TabItemBinding.bind(layoutInflater.inflate(R.layout.custom_tab_with_badge, null, false));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "inflate(layoutInflater)");
        ConstraintLayout constraintLayout = null;
        // Nested position checks: 0 is discover, 1 is select, 2 is invites and 3 is matches. Every
        // other value, including negatives, falls through to the profile branch.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        bind.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_profile));
                        bind.badge.setText("!");
                        bind.badge.setBackground(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.tab_text_background));
                        View view = bind.badge;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "tabBadge");
                        // The badge is visible only while the view model reports the profile as
                        // incomplete.
                        view.setVisibility(!fragment.getHomeViewModel().isProfileIncomplete() ? View.GONE : View.VISIBLE);
                        constraintLayout = bind.rootView;
                    } else {
                        bind.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_matches));
                        // The background is cleared first. If no OwnInfo is loaded yet, the badge
                        // keeps no background and its layout-default text and visibility.
                        bind.badge.setBackground(null);
                        OwnInfo ownInfo = fragment.getHomeViewModel().getOwnInfo();
                        if (ownInfo != null) {
                            bind.badge.setBackground(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.tab_text_background));
                            // Counts above 50 are capped in the text: 12 shows "12", 51 shows
                            // "50+", and 50 itself still shows "50".
                            bind.badge.setText(ownInfo.getTotal_connections_count() <= 50 ? String.valueOf(ownInfo.getTotal_connections_count()) : "50+");
                            View view2 = bind.badge;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "tabBadge");
                            // A count of 0 or less hides the badge, even though its text was still
                            // set to the number.
                            view2.setVisibility(ownInfo.getTotal_connections_count() <= 0 ? View.GONE : View.VISIBLE);
                        }
                        constraintLayout = bind.rootView;
                    }
                } else {
                    bind.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_invites));
                    bind.badge.setBackground(null);
                    OwnInfo ownInfo2 = fragment.getHomeViewModel().getOwnInfo();
                    if (ownInfo2 != null) {
                        bind.badge.setBackground(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.tab_text_background));
                        // Uses the same cap as the matches tab: 3 invites shows "3", 120 shows
                        // "50+", and 0 sets the text but hides the badge.
                        bind.badge.setText(ownInfo2.getTotal_invites_count() <= 50 ? String.valueOf(ownInfo2.getTotal_invites_count()) : "50+");
                        View view3 = bind.badge;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "tabBadge");
                        view3.setVisibility(ownInfo2.getTotal_invites_count() <= 0 ? View.GONE : View.VISIBLE);
                    }
                    constraintLayout = bind.rootView;
                }
            } else {
                bind.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_select));
                constraintLayout = bind.rootView;
            }
        } else {
            bind.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_discover));
            constraintLayout = bind.rootView;
        }
        // Every branch assigns the binding root, so the tab never receives the initial null.
        tab.setCustomView(constraintLayout);
    }
}
